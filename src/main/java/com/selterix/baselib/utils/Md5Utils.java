/*
 * Computes MD5 digests as lowercase hex for a file, for every file in a directory tree (keyed by
 * path), and as uppercase hex for a string. A file that fails to read is reported as null, which
 * md5Directory leaves out of its map.
 */
package com.selterix.baselib.utils;

import com.selterix.baselib.utils.file.FileBytesReader;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class Md5Utils {
	/*
	 * 把byte转为字符串
     */
	private static String byteToHex(byte ib) {
		char[] Digit = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a',
				'b', 'c', 'd', 'e', 'f' };
		char[] ob = new char[2];
		// The byte is sign-extended when promoted to int, so masking with 0x0F keeps just one
		// nibble. Example: -1 (0xFF) gives "ff".
		ob[0] = Digit[(ib >>> 4) & 0X0F];
		ob[1] = Digit[ib & 0X0F];
		String s = new String(ob);
		return s;
	}

	private static String bytesToHex(byte[] bytes) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < bytes.length; i++) {
			sb.append(byteToHex(bytes[i]));
		}
		return sb.toString();
	}

	/**
	 * <-- 计算文件的Hash值[Md5]-->
	 *
	 * @param file 指定文件
	 */
	public static String fileMd5(File file) {
		// A read or digest error yields null.
		StringBuffer sb = new StringBuffer();
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			// The whole file is read into memory before hashing.
			byte[] bs = FileBytesReader.readBytes(file);
			md5.update(bs);
			bs = md5.digest();
			for (int i = 0; i < bs.length; i++) {
				int c = bs[i];
				// Negative bytes are mapped to 0 to 255, e.g. -1 becomes 255 and prints "ff".
				if (c < 0)
					c = (bs[i] & 0xff);
				// Pads one-digit values, so 10 prints "0a", and every byte gives two characters.
				if (c < 16)
					sb.append("0");
				sb.append(Integer.toHexString(c));
			}
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return sb.toString();// 32位结果
	}

	/**
	 * <-- 计算文件目录的Hash值[Md5]-->
	 *
	 * @param dir        指定要计算Hash的目录
	 * @param containSub true=所有子目录的文件的Hash,false仅当前目录
	 */
	public static Map<String, String> md5Directory(File dir,
			boolean containSub) {
		// A path that is not a directory gives null rather than an empty map.
		if (!dir.isDirectory())
			return null;
		Map<String, String> map = new HashMap<String, String>();
		File[] files = dir.listFiles();
		for (int i = 0; i < files.length; i++) {
			File file = files[i];
			// Subdirectories are skipped when containSub is false.
			if (file.isDirectory() && containSub) {
				// Results from subdirectories are merged into one map keyed by full path, so names
				// never clash.
				map.putAll(md5Directory(file, containSub));
			} else if (!file.isDirectory()) {
				String filemd5 = fileMd5(file);
				// fileMd5 returns null for a file it cannot read, which is left out.
				if (filemd5 != null)
					map.put(file.getPath(), filemd5);
			}
		}
		return map;
	}

	/**
	 * MD5加密(32位大写)
	 */
	public static String md5(String data) {
		// Same as md5Upper: null input gives null.
		return md5Upper(data);
	}

	/**
	 * 获取大写32位md5
	 */
	public static String md5Upper(String data) {
		String result = null;
		if (data != null) {
			try {
				MessageDigest md5 = MessageDigest.getInstance("MD5");
				// getBytes uses the platform default charset, so text outside ASCII may hash
				// differently where that charset differs.
				result = bytesToHex(md5.digest(data.getBytes()));
				// 16 digest bytes give 32 hex characters, here uppercased.
				result = result.toUpperCase();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

}
