package com.dalvarel.android.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.bean.Data_AllScriptInfo;
import com.dalvarel.android.bean.JsonScriptBean;
import com.dalvarel.android.bean.JsonScriptInfoBean;
import com.dalvarel.android.bean.JsonScriptTryBean;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses resource warnings: several methods below open streams without try-with-resources, so
 * a stream stays open if a read or write throws before close.
 */
@SuppressWarnings("resource")
public class FileUtils {
	/** 文件目录缓存key */
	public static String scriptIndexKey = "mScriptIndex";// 脚本索引文件key
	/**
	 * Resolved once per instance from the stored App_File_Path setting; an empty setting gives an
	 * empty path.
	 */
	private String scriptRootPath = new File(AppSettings.getString(
			"App_File_Path", "")).toString();

	private static final String TAG = "FileUtils";

	/** 脚本列表 */
	private static List<Data_AllScriptInfo> scriptList = new ArrayList<>();

	public FileUtils(Context mContext) {
	}

	/**
	 * 得到SD卡的根目录,一般都是/storage/emmulate/path
	 * */
	public static String getExternalStoragePath() {
		return Environment.getExternalStorageDirectory().getPath();
	}

	/**
	 * 得到/storage/emmulate/path/包名最后一段/name 目录,不存在则创建
	 * */
	public static String createAppFolder(String name) {
		String dirPath = null;
		String sdCardState = Environment.getExternalStorageState();
		String packageName = AppApplication.getInstance().getPackageName(); // 获取相对路径
		int index = packageName.lastIndexOf(".");
		// Falls back to a fixed /sdcard prefix when external storage is not mounted. Only the last
		// package segment is used, e.g. a.b.c and "img" give <storage>/c/img.
		if (Environment.MEDIA_MOUNTED.equals(sdCardState)) { // 判断sdcard是否存在
			dirPath = Environment.getExternalStorageDirectory().getPath() + "/"
					+ packageName.substring(index + 1) + "/" + name; // 获取根目录
		} else {
			dirPath = "/sdcard/" + packageName.substring(index + 1) + "/"
					+ name;
		}

		File f = new File(dirPath);
		if (!f.exists()) {
			// The result of mkdirs is ignored, so the returned path may not exist if creation
			// failed.
			f.mkdirs();
		}
		return dirPath;
	}

	/**
	 * 加载脚本信息
	 * */
	public static List<Data_AllScriptInfo> loadScriptInfos(File file) {
		// Reset before scanning so results from a previous call are not mixed in; an exception
		// stops the scan and returns whatever was collected so far.
		scriptList = new ArrayList<Data_AllScriptInfo>();
		try {
			scanScriptFiles(file, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return scriptList;
	}

	public static List<Data_AllScriptInfo> sortScriptsByType(
			List<Data_AllScriptInfo> list) {
		List<Data_AllScriptInfo> listDir = new ArrayList<>();
		List<Data_AllScriptInfo> listFile = new ArrayList<>();

		// 目录排在文件前面
		for (int i = 0; i < list.size(); i++) {
			Data_AllScriptInfo msi = list.get(i);
			if (msi.getScriptType() == 1) {
				listDir.add(msi);
			} else {
				listFile.add(msi);
			}
		}

		// Clears and refills the same list instance, so callers holding a reference see the
		// reordered list. Directories (type 1) come first, and each group keeps its incoming
		// relative order.
		list.removeAll(list);
		list.addAll(listDir);
		list.addAll(listFile);
		return list;
	}

	/**
	 * 复制 res/raw 下的 index 文件到SD卡
	 * 
	 * @param context
	 *            上下文环境
	 * @param newPath
	 *            新文件路径 如：/sdcard/yy.txt
	 */
	public static void copyIndexFile(Context context, String newPath) {
		try {
			InputStream in = context.getResources().openRawResource(
					R.raw.index);
			FileOutputStream out = new FileOutputStream(newPath);

			// Copies in 1 KB chunks; streams are closed only on success, so an exception leaves
			// them open.
			byte[] b = new byte[1024];
			int len = 0;
			while ((len = in.read(b)) != -1) {
				out.write(b, 0, len);
			}

			if (out != null) {
				out.close();
			}

			if (in != null) {
				in.close();
			}

		} catch (Exception e) {
			AppLogger.info(TAG, "\u590d\u5236\u5355\u4e2a\u6587\u4ef6\u64cd\u4f5c\u51fa\u9519");
			e.printStackTrace();
		}
	}

	/**
	 * 加载脚本信息
	 * */
	private static final void scanScriptFiles(File file, boolean sortFlag) {
		// listFiles returns null for a non-directory or unreadable path, which throws here;
		// callers catch it.
		File[] files = file.listFiles();
		for (int i = 0; i < files.length; i++) {
			if (!files[i].isDirectory()) {
				String fileName = files[i].getName();
				if (fileName.endsWith(".lua") || fileName.endsWith(".luac")) {
					AppLogger.info(TAG, "\u8fd9\u4e2a\u6587\u4ef6\u540d\u662f:" + files[i].getName());
					Data_AllScriptInfo msi = new Data_AllScriptInfo();
					msi.setScriptName(fileName);
					msi.setScriptPath(files[i].getAbsolutePath());
					msi.setScriptPath2(files[i].getAbsolutePath().replace(
							files[i].getName(), ""));
					scriptList.add(msi);
				} else if (fileName.endsWith(".tsp")) {
					Data_AllScriptInfo msi = new Data_AllScriptInfo();// 所有脚本信息存储在这个对象里面
					String tspInfo = ScriptPackageReader
							.readScriptFromPackage(files[i].getAbsolutePath());
					if (TextUtils.isEmpty(tspInfo)) {
						continue;
					}
					Gson gson = new Gson();
					JsonScriptBean jsonBean = gson.fromJson(tspInfo,
							JsonScriptBean.class);

					// Parsed a second time with fastjson only to pull scriptInfo.try.info; a
					// missing "try" object gives no info.
					com.alibaba.fastjson.JSONObject jsObj = com.alibaba.fastjson.JSON
							.parseObject(tspInfo);
					AppLogger.info(TAG, "jsonObject 148 : " + jsObj.toString());

					com.alibaba.fastjson.JSONObject obj = jsObj
							.getJSONObject("scriptInfo");
					com.alibaba.fastjson.JSONObject tryObj = obj.getJSONObject("try");
					String tryMessage = tryObj == null ? null : tryObj.getString(
							"info");

					JsonScriptTryBean tryBean = new JsonScriptTryBean();
					tryBean.setInfo(tryMessage);

					jsonBean.getScriptInfo().setTrys(tryBean);

					JsonScriptInfoBean scriptinfoBean = jsonBean
							.getScriptInfo();

					msi.setHashcodeId();
					msi.setScriptName(scriptinfoBean.getName());
					msi.setScriptPath(files[i].getAbsolutePath());
					msi.setScriptPath2(files[i].getAbsolutePath().replace(
							files[i].getName(), ""));
					msi.setScriptId(scriptinfoBean.getId());
					msi.setScriptVerid(scriptinfoBean.getVerId());
					msi.setScriptVersion("");
					msi.setScriptEncrypt(scriptinfoBean.getEncrypt());
					msi.setScriptDescription(scriptinfoBean.getDescription());
					if (scriptinfoBean.getAuthor() != null
							&& !"".equals(scriptinfoBean.getAuthor())) {
						msi.setScriptAuthor(scriptinfoBean.getAuthor());
					} else {
						msi.setScriptAuthor(AppApplication.getInstance().getString(
								R.string.unknown));
					}
					msi.setScriptQq(scriptinfoBean.getQQ());
					msi.setScriptWangwang(scriptinfoBean.getWangwang());
					msi.setScriptShop(scriptinfoBean.getShop());
					msi.setScriptInfo(scriptinfoBean.getTrys().getInfo());
					scriptList.add(msi);
				}
			}

			// Subdirectories are only descended into when their path contains the root path; a
			// failure inside one subdirectory is swallowed so its siblings still get scanned.
			String rootPath = AppSettings.getString("App_File_Path", "");

			if (files[i].isDirectory()) {
				if (files[i].getPath().indexOf(rootPath) == -1) {
					AppLogger.info(TAG, "lua\u811a\u672c\u4e0d\u8d70");
				} else {
					try {
						scanScriptFiles(files[i], true);
					} catch (Exception e) {
					}
				}
			}
		}
	}

	/**
	 * 解包assets目录到指定目录
	 * 
	 * @param targetDir
	 * @param mContext
	 * @param dirPath
	 */
	public static void copyAssetsDir(String targetDir, Context mContext,
			String dirPath) {
		// 判断目录是否存在
		File file = new File(targetDir);
		if (!file.exists()) {
			file.mkdirs();
		}
		AppLogger.debug(TAG, targetDir);
		try {
			for (String fileName : mContext.getAssets().list(dirPath)) {
				// A name containing a dot, or selteRixCore, is copied as a file; anything else
				// is treated as a subdirectory and copied recursively.
				if (fileName.contains(".")
						|| fileName.equalsIgnoreCase("selteRixCore")) { // 存在文件
					try {
						InputStream in = mContext.getAssets().open(
								dirPath + "/" + fileName);
						FileOutputStream out = new FileOutputStream(new File(
								file, fileName));

						byte[] b = new byte[4 * 1024];
						int len = 0;
						while ((len = in.read(b)) != -1) {
							out.write(b, 0, len);
						}
						out.close();
						in.close();

					} catch (IOException e) {
						e.printStackTrace();
					}

				} else { // 目录
					copyAssetsDir(targetDir + File.separator + fileName,
							mContext, dirPath + "/" + fileName);
				}
			}

		} catch (IOException e1) {
			e1.printStackTrace();
		}
		// Runs once for every directory level, so each copied directory gets its own index.html.
		copyIndexFile(mContext, targetDir + File.separator + "index.html");

	}

	/**
	 * 创建文件
	 * 
	 * @param clipFileName
	 * @param clip
	 */
	public static void writeStringToFile(String clipFileName, String clip) {

		try {

			BufferedOutputStream out = new BufferedOutputStream(
					new FileOutputStream(clipFileName));
			// Uses the platform default charset.
			out.write(clip.getBytes());
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// charset 参数未使用
	public void writeTextFile(String fileAddress, String txt, String charset) {
		writeStringToFile(fileAddress, txt);
	}

	public static String readFileToString(String filePath) {

		File file = new File(filePath);

		// A missing file yields an empty string, the same result as an empty file.
		if (!file.exists()) {

			return "";

		}

		StringBuilder s = new StringBuilder();

		try {

			BufferedReader br = new BufferedReader(new InputStreamReader(

			new FileInputStream(filePath)));

			String read;

			while ((read = br.readLine()) != null) {

				// Line breaks are dropped, e.g. "a\nb" is read as "ab".
				s.append(read);

			}

			br.close();

		} catch (Exception e) {

			e.printStackTrace();

		}

		return s.toString();

	}

	/**
	 * 获取存储卡的挂载路径
	 */
	public static List<String> listSdcardPaths() {
		List<String> list = new ArrayList<>();
		String sdPath = getExternalStoragePath();// 获取内置SD卡的路径

		try {

			Process process = Runtime.getRuntime().exec("mount");
			InputStream is = process.getInputStream();

			InputStreamReader isr = new InputStreamReader(is);
			BufferedReader br = new BufferedReader(isr);
			String s = null;

			while ((s = br.readLine()) != null) {
				// Lines whose text contains any of these words are skipped before the filesystem
				// check. This also drops lines such as fuse mounts under /storage that mention
				// "media".
				if (s.contains("secure") || s.contains("asec")
						|| s.contains("media") || s.contains("system")
						|| s.contains("cache") || s.contains("sys")
						|| s.contains("data") || s.contains("tmpfs")
						|| s.contains("shell") || s.contains("root")
						|| s.contains("acct") || s.contains("proc")
						|| s.contains("misc") || s.contains("obb")) {
					// 跳过系统挂载点
					continue;
				}

				if (s.contains("fat") || s.contains("fuse")
						|| s.contains("ntfs")) { // 只保留 fat、fuse、ntfs 文件系统

					// In mount output the second space-separated column is the mount point.
					String columns[] = s.split(" "); // 以空格为分割符
					if (columns != null && columns.length > 1) {
						String mountPath = columns[1];

						if (mountPath != null && !list.contains(mountPath)
								&& mountPath.contains("sd")) { // 包含sd，且列表里还没有该sd卡则添加
							list.add(columns[1]);
						}
					}


				}

			}
			br.close();
			process.destroy();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// 判断SD卡是否已在列表中
		if (!list.contains(sdPath)) {
			list.add(sdPath);

		}

		return list;
	}

	/**
	 * 删除文件
	 * */
	public static void deleteRecursively(File file) {
		if (file.isDirectory()) {
			// Everything below the folder is deleted; the folder itself is left in place, emptied.
			// listFiles returning null throws here.
			for (File child : file.listFiles()) {
				deleteRecursively(child);
				child.delete();
			}
		} else {
			file.delete(); // 直接删除文件
		}
	}

	/**
	 * 复制文件
	 * */
	public static void copyFile(String src, String des) {
		// 源文件存在时才复制
		FileInputStream fis = null;
		FileOutputStream fos = null;
		FileChannel inFc = null;
		FileChannel outFc = null;
		try {
			if (new File(src).exists()) {
				fis = new FileInputStream(src);
				fos = new FileOutputStream(des);
				inFc = fis.getChannel();
				outFc = fos.getChannel();
				// transferTo may copy fewer bytes than requested in one call; only a single call
				// is made.
				inFc.transferTo(0, inFc.size(), outFc);
			}
		} catch (Exception e) {
			AppLogger.info(TAG, "\u590d\u5236\u5355\u4e2a\u6587\u4ef6\u64cd\u4f5c\u51fa\u9519");
			e.printStackTrace();
		} finally {
			try {
				if (fis != null)
					fis.close();
				if (fos != null)
					fos.close();
				if (inFc != null)
					inFc.close();
				if (outFc != null)
					outFc.close();
			} catch (Exception ex) {
			}
		}
	}

	/********************************================文件系统==========*********************************/
	/**
	 * 刷新脚本列表信息
	 * */
	public ArrayList<List<Data_AllScriptInfo>> scanScriptFolder(
			List<Data_AllScriptInfo> scriptList,
			List<Data_AllScriptInfo> fileList, String cDir) {
		String scriptIndex = AppSettings.getString(scriptIndexKey, "");
		// The caller's lists are cleared and refilled, so the returned lists hold the same entries
		// as the lists passed in.
		scriptList.removeAll(scriptList);
		fileList.removeAll(fileList);
		File file = new File(cDir);

		File[] tempPath = null; // 搜索出来的文件目录
		try {
			tempPath = file.listFiles();
		} catch (Exception e) {
			e.printStackTrace();
			ToastUtils.showToast(AppApplication.getInstance().getString(
					R.string.script_folder_contains_error_files));
			// An exception from listFiles terminates the whole process.
			System.exit(0); // 退出应用
		}

		if (tempPath != null && tempPath.length != 0) {
			for (int i = 0; i < tempPath.length; i++) {
				Data_AllScriptInfo msi = new Data_AllScriptInfo(); // Data_AllScriptInfo存储了所有脚本信息
				if (tempPath[i].isDirectory()) { // 如果是文件夹
					msi.setScriptName(tempPath[i].getName());
					msi.setScriptPath(tempPath[i].getAbsolutePath());
					msi.setScriptType(1);
					scriptList.add(msi);
					fileList.add(msi);
				} else { // 文件格式
					String filename = tempPath[i].getName();
					msi.setScriptPath(tempPath[i].getAbsolutePath());
					msi.setScriptPath2(tempPath[i].getParent());

					/** 按扩展名判断文件类型 */
					if (filename.endsWith(".lua")) {

						msi.setScriptName(filename);
						msi.setScriptType(2);
						msi.setScriptEncrypt(".lua");
						// A .lua file is marked open only when its full name equals the stored
						// index; a .tsp matches when it equals the index plus ".tsp".
						if (!scriptIndex.equals("")) {
							if (filename.equals(scriptIndex)) {
								msi.setScriptOpenState(1);
							} else {
								msi.setScriptOpenState(0);
							}
						} else {
							msi.setScriptOpenState(0);
						}
						scriptList.add(msi);

					} else if (filename.endsWith(".txt")) {
						msi.setScriptName(filename);
						msi.setScriptType(3);
						msi.setScriptEncrypt(".txt");
						fileList.add(msi);

					} else if (filename.endsWith(".ini")) {
						msi.setScriptName(filename);
						msi.setScriptType(4);
						msi.setScriptEncrypt(".ini");
						fileList.add(msi);

					} else if (filename.endsWith(".LogUtils")) {
						msi.setScriptName(filename);
						msi.setScriptType(5);
						msi.setScriptEncrypt(".LogUtils");
						fileList.add(msi);

					} else if (filename.endsWith(".png")) {
						msi.setScriptName(filename);
						msi.setScriptType(6);
						msi.setScriptEncrypt(".png");
						fileList.add(msi);

					} else if (filename.endsWith(".bmp")) {
						msi.setScriptName(filename);
						msi.setScriptType(7);
						msi.setScriptEncrypt(".bmp");
						fileList.add(msi);

					} else if (filename.endsWith(".luac")) { // .luac 文件不列出
						continue;

					} else if (filename.endsWith(".tsp")) {
						msi.setScriptName(filename);
						msi.setScriptType(9);
						msi.setScriptEncrypt(".tsp");
						if (!scriptIndex.equals("")) {
							if (filename.equals(scriptIndex + ".tsp")) {
								msi.setScriptOpenState(1);
							} else {
								msi.setScriptOpenState(0);
							}
						} else {
							msi.setScriptOpenState(0);
						}

						// 取得字符串
						String tspInfo = ScriptPackageReader
								.readScriptFromPackage(tempPath[i].getPath());
						boolean jsontypeFlag = true;

						// 先检查内容是否为合法的JSON
						try {
							new JSONObject(tspInfo);
						} catch (JSONException e) {
							jsontypeFlag = false;
							e.printStackTrace();
						}

						if (!TextUtils.isEmpty(tspInfo) && jsontypeFlag) {
							JsonScriptBean jsonBean;
							try {
								Gson gson = new Gson();
								jsonBean = gson.fromJson(
										tspInfo, JsonScriptBean.class);
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtils
										.showToast(AppApplication.getInstance()
												.getString(
														R.string.sprite_type_error));
								// A Gson failure ends the whole loop, so the remaining files are
								// not listed.
								break;
							}
							JsonScriptInfoBean scriptinfoBean = jsonBean
									.getScriptInfo();
							msi.setHashcodeId();
							msi.setScriptName(scriptinfoBean.getName());
							msi.setScriptId(scriptinfoBean.getId());
							msi.setScriptVerid(scriptinfoBean.getVerId());
							msi.setScriptVersion(scriptinfoBean
									.getVersion());
							msi.setScriptEncrypt(scriptinfoBean
									.getEncrypt());
							msi.setScriptDescription(scriptinfoBean
									.getDescription());
							msi.setScriptAuthor(scriptinfoBean.getAuthor());

							if (scriptinfoBean.getAuthor() != null
									&& !"".equals(scriptinfoBean
											.getAuthor())) {
								msi.setScriptAuthor(scriptinfoBean
										.getAuthor());
							} else {
								msi.setScriptAuthor(AppApplication.getInstance()
										.getString(
												R.string.contact_information_info));
							}

							msi.setScriptQq(scriptinfoBean.getQQ());
							msi.setScriptWangwang(scriptinfoBean
									.getWangwang());
							msi.setScriptShop(scriptinfoBean.getShop());
							// A missing try section falls back to the literal "v6".
							msi.setScriptInfo(scriptinfoBean.getTrys() == null ? "v6"
									: scriptinfoBean.getTrys().getInfo());
						}

						scriptList.add(msi);

					} else { // 其他文件归入文件列表
						msi.setScriptName(filename);
						msi.setScriptType(0);
						fileList.add(msi);
					}
				}
			}
		}

		// 分别排序
		List<Data_AllScriptInfo> scriptlist = sortScripts(scriptList);
		List<Data_AllScriptInfo> filelist = sortScripts(fileList);
		scriptlist = sortScriptsByType(scriptlist);
		filelist = sortScriptsByType(filelist);

		ArrayList<List<Data_AllScriptInfo>> lists = new ArrayList<>();
		lists.add(scriptlist);
		lists.add(filelist);
		return lists;
	}

	/**
	 * 按 Data_AllScriptInfo 的自然顺序排序
	 * */
	public List<Data_AllScriptInfo> sortScripts(List<Data_AllScriptInfo> list) {
		Collections.sort(list);
		return list;
	}

}
