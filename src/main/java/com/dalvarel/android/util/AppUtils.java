/*
 * Static helpers built around the ScriptController singleton: running, checking and stopping the
 * script, starting the service, offering and downloading script upgrades, and device chores such
 * as status-bar height, dp conversion, volume, log and file writing, plugin install, a device
 * UUID, a VPN check, media scanning and contacts. Starting is a chain: runStartupScript runs
 * "ls.tsp" with a ServiceStatusHandler. A nonzero reply leads to checkScriptStatus, whose
 * ScriptStatusHandler may call startServiceGuarded. The upgrade dialog's confirm button leads to
 * downloadUpgrade, and UpgradeDownloadCallback saves the file as ls.tsp in the script directory.
 * These paths share the AppSettings keys "mImage_service_on_off", "script_status" and
 * "SCRIPT_UPGRADING".
 */
package com.dalvarel.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalvarel.android.R;
import com.selterix.baselib.shell.ShellUtils;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.AppApplication;
import com.dalvarel.android.api.ScriptController;
import com.dalvarel.android.bean.AlertBean;
import com.dalvarel.android.bean.ScriptUpgradeBean;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;
import com.dalvarel.android.widget.ProgressDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.reflect.Field;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.UUID;

public class AppUtils {

	private static final String TAG = "MyUtils";
	public static String LINE_SEPARATOR = System.getProperty("line.separator");
	/**
	 * Cached pixel height. Zero means not yet read, so a failed lookup is retried on every call.
	 */
	private static int statusBarHeight = 0;

	// 获取状态栏高度
	public static int getStatusBarHeight(Context context) {
		if (statusBarHeight == 0) {
			try {
				// The internal dimen class is reached by reflection, and status_bar_height is read
				// as a resource id. Any failure is printed and leaves the cached 0 as the result.
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object o = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(o);
				statusBarHeight = context.getResources().getDimensionPixelSize(x);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
		}
		return statusBarHeight;
	}

	/**
	 * 根据手机的分辨率从 dp(像素密度) 的单位 转成为 px(像素)
	 */
	public static int dpToPx(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel instead of truncating: 10dp at density 2.75 gives
		// 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 执行启动脚本
	 */
	@SuppressLint("HandlerLeak")
	public static void runStartupScript() {
		// A missing setting counts as on because the default is true. The controller's reply is
		// handled by ServiceStatusHandler.
		if (!AppSettings.getBoolean("mImage_service_on_off", true)) {
			ToastUtils.showToast(AppApplication.getInstance().getString(R.string.service_not_start_cannot_run_sprite));
		} else {
            /*通过ScriptController执行脚本*/
			ScriptController.getInstance().runScript("ls.tsp", new ServiceStatusHandler());
		}
	}

	// 设置系统音量
	public static void setVolume(float volume) {
		AudioManager audioManager = (AudioManager) AppApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);

		// The fraction is scaled by 255 with no clamp to each stream's own maximum, so 0.5 asks
		// for index 127. Flags 0 shows no volume UI.
		audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, (int) (volume * 255), 0);// 音乐
		audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, (int) (volume * 255), 0);// 通话
		audioManager.setStreamVolume(AudioManager.STREAM_SYSTEM, (int) (volume * 255), 0);// 系统
		audioManager.setStreamVolume(AudioManager.STREAM_RING, (int) (volume * 255), 0);
		audioManager.setStreamVolume(AudioManager.STREAM_ALARM, (int) (volume * 255), 0);
	}

	/**
	 * 显示版本更新的Dialog
	 */
	public static void showUpgradeDialog(final Activity activity, final ScriptUpgradeBean bean) {
		// Empty when no script_version is stored, in which case the title is just the check_update
		// text.
		String version = AppSettings.getString("script_version", "");
		AlertBean ab = new AlertBean();
		ab.title = activity.getString(R.string.check_update) + version;
		// The upgrade button leads to downloadUpgrade with the bean's URL. The cancel button below
		// only clears SCRIPT_UPGRADING and closes the dialog.
		ab.btnBean4 = new AlertBean.BtnBean(new UpgradeConfirmListener(activity, bean), activity.getString(R.string.upgrade));
		ab.type = AlertType.LIST;
		ab.adapter = new UpgradeAdapter(activity, bean);
		ab.btnBean3 = new AlertBean.BtnBean(new UpgradeCancelListener(), activity.getString(R.string.cancel));

		new AlertDialog2(activity, ab).show();
	}

	/**
	 * 开启/关闭软件服务
	 */
	public static void setServiceEnabled(boolean enable){
		// The application's flag is set before the controller is told, so readers of
		// serviceEnabled see the new value first.
		AppApplication.getInstance().serviceEnabled = enable;
		ScriptController.getInstance().setServiceEnabled(enable);
	}


	/**
	 * The handler reads the stored script_status setting, using the reply only to decide whether
	 * to act.
	 */
	@SuppressLint("HandlerLeak")
	public static void checkScriptStatus() {
		// 获取脚本状态
		ScriptController.getInstance().queryScriptStatus(new ScriptStatusHandler());
	}

	static void downloadUpgrade(final Activity activity, String url) {
		// The dialog is shown before the request starts, and the callback advances and dismisses
		// it.
		final ProgressDialog progressDialog = new ProgressDialog(activity);
		progressDialog.setProgress(0);
		progressDialog.show();
		// 下载
		GetRequest<File> getRequest = OkGo.<File>get(url)
				.removeHeader("Content-Type");
		// Tagging with the activity ties the request to it for OkGo's cancel-by-tag. The file
		// lands in the script directory as ls.tsp, the name runStartupScript runs.
		getRequest.tag(activity).execute(new UpgradeDownloadCallback(ScriptController.getInstance().getScriptDir(), "ls.tsp", progressDialog, activity));
	}

	/**
	 * Appends one timestamped line to ts.log in the controller's log directory. Errors are printed
	 * and never thrown to the caller.
	 */
	public static void writeLog(String log) {
		String filePath = ScriptController.getInstance().getLogDir();

		BufferedWriter out = null;
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("[yyyy-MM-dd HH:mm:ss]  ");
			String dateTime = sdf.format(new Date(System.currentTimeMillis()));// 当前时间

			// The true flag opens in append mode, so earlier entries stay. Each line ends with
			// CRLF.
			out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(filePath + "/ts.log", true)));
			out.write(dateTime + log + "\r\n");
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 安装FloatWindowPlugin.libs下的静默截屏插件
	 */
	public static boolean installPlugin(Context context) {
		String libDir = context.getApplicationInfo().nativeLibraryDir;
		// An empty native library directory means there is no libts.so to copy, so false is
		// returned before touching the files directory.
		if (TextUtils.isEmpty(libDir)) {
			return false;
		}
		String pluginDir = context.getFilesDir().toString() + "/plugin/";
		File file = new File(pluginDir);
		if (!file.exists()) {
			// mkdir creates only the last level, which is enough because the app's files directory
			// already exists.
			file.mkdir();
		}

		// Copies libts.so to plugin/ts.so and then makes it readable, writable and executable by
		// all. The result is the shell result's isSuccess.
		return ShellUtils.execCommand(new String[]{"cp " + libDir + "/libts.so " + pluginDir + "ts.so",
				"chmod 777 " + pluginDir + "ts.so"}).isSuccess();
	}

	public static void stopScript() {
		ScriptController.getInstance().stopScript();
	}

	/**
	 * Replaces the whole file with the text's bytes in the default charset. IO errors are printed,
	 * not thrown.
	 */
	public static void writeFile(String filepath, String txt) {
		FileOutputStream fos = null;
		try {
			File file = new File(filepath);
			fos = new FileOutputStream(file);
			fos.write(txt.getBytes());
			fos.flush();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public static void saveUuid(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Prefixing "" turns a null id into the text "null", so hashCode below cannot throw.
		final String tmDevice = "" + tm.getDeviceId();
		final String tmSerial = "" + tm.getSimSerialNumber();
		final String androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
		// The most significant 64 bits come from the Android ID hash. The least significant bits
		// combine the device-id hash, shifted into the upper half, with the SIM serial hash.
		UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
		AppLogger.error("UUID", "" + androidId.hashCode() + "|||" + (((long) tmDevice.hashCode() << 32) | tmSerial.hashCode()));
		String uuid = deviceUuid.toString();
		// The result is stored under key "uuid" in preferences file "uuid". commit writes
		// synchronously.
		SharedPreferences.Editor editor = context.getSharedPreferences("uuid", Context.MODE_APPEND).edit();
		editor.putString("uuid", uuid);
		editor.commit();
	}

	public static boolean isVpnActive() {
		AppLogger.info("getVPNStatus", "getVPNStatus 开始");
		try {
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			if (interfaces != null) {
				for (NetworkInterface intf : Collections.list(interfaces)) {
					// Interfaces that are down or have no address are skipped.
					if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
						continue;
					}
					AppLogger.debug(TAG, "isVpnUsed() NetworkInterface Name: " + intf.getName());
					// Only the names tun0 and ppp0 count as VPN. The first match returns true, and
					// any error falls through to false.
					if ("tun0".equals(intf.getName()) || "ppp0".equals(intf.getName())) {
						AppLogger.info("getVPNStatus", "getVPNStatus true");
						return true; // The VPN is up!
					}
				}
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		AppLogger.info("getVPNStatus", "getVPNStatus false");
		return false;
	}

	static void startServiceGuarded() {
		// Same guard and default as runStartupScript. Reached from ScriptStatusHandler when the
		// stored status is 200 or 0.
		if (!AppSettings.getBoolean("mImage_service_on_off", true)) {
			ToastUtils.showToast(AppApplication.getInstance().getString(R.string.service_not_start_cannot_run_sprite));
		} else {
			ScriptController.getInstance().startScript();
		}
	}

	/*
	 * 通知媒体库更新文件
	 */
	public void scanMediaFile(String path) {
		Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
		Uri uri = Uri.fromFile(new File(path));
		intent.setData(uri);
		AppApplication.getInstance().sendBroadcast(intent);
	}
	/**
	 * 添加联系人
	 *
	 * @param name  联系人名称
	 * @param phone 联系人电话号码
	 * @return true 代表 已经写入
	 */
	public boolean addContacts(String name, String phone) {
		// One ContentValues is reused. Empty values first create a bare raw contact whose id the
		// data rows then reference.
		ContentValues values = new ContentValues();
		try {
			// 获取contentResolver
			ContentResolver resolver = AppApplication.getInstance().contentResolver;

			// 插入空的行 用于获得id
			Uri insertUri = AppApplication.getInstance().contentResolver.insert(ContactsContract.RawContacts.CONTENT_URI, values);
			// 通过联系人的uri获得对应的id
			long contactId = ContentUris.parseId(insertUri);

			// An empty name skips the name row, but the raw contact inserted above stays, even
			// when both fields are empty.
			if (!"".equals(name)) {

				// Cleared so that columns from the previous row do not carry into this one.
				values.clear();
				values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, contactId);
				// 组装raw_contact_id 对应的 联系人姓名的行
				values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
				values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
				// 向data表插入联系人姓名
				resolver.insert(ContactsContract.Data.CONTENT_URI, values);
			}

			if (!"".equals(phone)) {// 如果电话为空 就不需要写入联系人电话了

				values.clear();
				values.put(ContactsContract.RawContacts.Data.RAW_CONTACT_ID, contactId);
				// 组装raw_contact_id 对应的 联系人电话的行
				values.put(ContactsContract.RawContacts.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
				values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);

				values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
				// 向data表插入电话
				resolver.insert(ContactsContract.Data.CONTENT_URI, values);
			}


		} catch (Exception e) {
			// Any failure after the raw contact is created returns false without removing rows
			// already inserted.
			return false;
		}
		// 只要没抛出异常 就代表写入成功
		return true;
	}

	// 删除所有联系人
	public void deleteContacts() {
		Cursor cursor = null;
		ContentResolver contentResolver = AppApplication.getInstance().contentResolver;
		Uri uri = ContactsContract.Contacts.CONTENT_URI;
		cursor = contentResolver.query(uri, null, null, null, null); // 获得联系人信息集合
		// Each contact is deleted through its lookup URI. A failing row is logged, and the loop
		// goes on to the next one.
		while (cursor.moveToNext()) {
			try {
				// 通过lookup key 找到要删除的联系人的uri
				String lookup_key = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));

				Uri tempUri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookup_key);
				System.out.println("The uri is " + tempUri.toString());
				contentResolver.delete(tempUri, null, null);
			} catch (Exception e) {
				AppLogger.error("MyUtils", "" + e.getStackTrace());
			}
		}
		cursor.close();
	}
}
