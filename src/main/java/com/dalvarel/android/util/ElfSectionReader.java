/*
 * Extracts a text section from a file whose header starts with the marker "ELFP" and gives the
 * section's byte offsets; returns null otherwise or on any exception.
 */
package com.dalvarel.android.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ElfSectionReader {

	private static String TAG = "TspScriptGetJsonUtils";

	private static InputStream inputStream = null;

	private static String[] scriptNames = new String[8];
	private static List<String> scriptList = new ArrayList<String>();
	private static String scriptName = "";
	private static String scriptText = "";
	private static int scriptStatus = 0;
	private static long lastModified = 0;
	private static int scriptIndex;
	private static int scriptCount;
	private static int scriptSize;

	public static String readElfSection(String path) {
		InputStream inputStream = null;
		String elfSection = null;
		try {
			// The header is a 14-byte block beginning with "ELFP", then two little-endian ints
			// giving the start and end offsets of the section.
			byte[] magic = new byte[14];
			inputStream = new FileInputStream(path);
			inputStream.read(magic);

			if (new String(magic).startsWith("ELFP")) {
				byte[] startByte = new byte[4];
				byte[] endByte = new byte[4];

				inputStream.read(startByte);
				int start = ByteBuffer.wrap(startByte)
						.order(ByteOrder.LITTLE_ENDIAN).getInt();
				inputStream.read(endByte);
				int end = ByteBuffer.wrap(endByte)
						.order(ByteOrder.LITTLE_ENDIAN).getInt();
				// 已读取 22 字节的头部，跳到数据段起点
				inputStream.skip(start - 22);

				// Offsets are inclusive: start 30 and end 39 skip 8 bytes past the 22-byte header
				// and read 10 bytes, decoded with the platform default charset.
				int len = end - start + 1;
				byte[] bytes = new byte[len];
				inputStream.read(bytes);
				elfSection = new String(bytes);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return elfSection;
	}

}
