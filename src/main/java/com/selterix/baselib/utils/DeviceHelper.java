package com.selterix.baselib.utils;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.PowerManager;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dalvarel.android.R;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.selterix.baselib.bean.KeyValueBean;
import com.selterix.baselib.qrcode.BitmapLuminanceSource;
import com.selterix.baselib.shell.ShellUtils;
import com.selterix.baselib.utils.file.FileBytesReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.NetworkInterface;
import java.nio.charset.Charset;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class DeviceHelper {

    private static MediaPlayer mediaPlayer = null;

    @SuppressLint("MissingPermission")
    public static String getBluetoothAddress() {
        String bluetoothAddress = "";
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                bluetoothAddress = adapter.getAddress();
            }
        } catch (Exception e) {
        }
        return bluetoothAddress;
    }

    /**
     * Returns a comma-separated list of "name/pid" pairs, for example "com.a.b/1234,com.c.d/5678".
     */
    public static String getRunningProcesses(Context context) {
        StringBuilder appsStr = new StringBuilder();
        // Up to API 25 the process list comes from getRunningProcesses; newer releases use
        // getRunningAppProcesses. Both produce the same "name/pid" format.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            List<ProcessManager.Process> processes = ProcessManager.getRunningProcesses(context);
            for (ProcessManager.Process process : processes) {
                // "system" and "com.android.phone" are never listed, so callers such as
                // killProcesses never see them.
                if (!"system".equals(process.getName()) && !"com.android.phone".equals(process.getName())) {
                    appsStr.append(process.getName() + "/" + process.pid).append(",");
                }
            }
        } else {
            List<ProcessInfo> appProcesses = ProcessManager.getRunningAppProcesses(context);
            for (ProcessInfo processInfo : appProcesses) {
                if (!"system".equals(processInfo.getPackageName()) && !"com.android.phone".equals(processInfo.getPackageName())) {
                    appsStr.append(processInfo.getPackageName() + "/" + processInfo.pid).append(",");
                }
            }
        }
        // Entries are joined as "name/pid," so the trailing comma is dropped; with no entries the
        // result is "".
        String apps = !TextUtils.isEmpty(appsStr.toString()) ? appsStr.toString().substring(0, appsStr.toString().length() - 1) : "";
        return apps;
    }

    public static String getAppDataDir(Context context, String pkg) {
        String appDir = null;
        PackageManager pm = context.getPackageManager();
        try {
            appDir = pm.getApplicationInfo(pkg, 0).dataDir;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appDir;
    }

    /**
     * Decodes a QR code from an image file. Returns "" for an empty path, an unreadable code, or a
     * decode failure.
     */
    public static String decodeQrCode(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        Hashtable hints = new Hashtable<>();
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        // The sample size is the image height divided by 200, with a minimum of 1. For example, a
        // height of 900 gives 4.
        int sampleSize = (int) (options.outHeight / (float) 200);
        if (sampleSize <= 0)
            sampleSize = 1;
        options.inSampleSize = sampleSize;
        Bitmap scanBitmap = BitmapFactory.decodeFile(path, options);
        if (scanBitmap == null) {
            return "";
        }
        BitmapLuminanceSource source = new BitmapLuminanceSource(scanBitmap);
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
        QRCodeReader reader = new QRCodeReader();
        try {
            String qrCode = reader.decode(bitmap, hints).toString();
            // Text that fits in ISO-8859-1 is reinterpreted as GB2312 before it is returned.
            qrCode = fixGbkEncoding(qrCode);
            if (!TextUtils.isEmpty(qrCode)) {
                return qrCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bitmap is recycled only on the empty-result path. When a code is returned, the
        // bitmap is left as is.
        scanBitmap.recycle();
        return "";
    }

    /**
     * volume is a fraction of the music stream's maximum. For example, 0.5 with a maximum of 15
     * gives 7.5, which is truncated to 7.
     */
    public static void setVolumeLevel(Context context, float volume) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        float level = volume * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        NumberFormat nf = NumberFormat.getNumberInstance(Locale.US);
        nf.setMaximumFractionDigits(2);
        nf.setRoundingMode(RoundingMode.UP);
        // The value is rounded up to two decimals through NumberFormat and then parsed back with
        // Float.valueOf, which reads only a decimal point.
        float roundedLevel = Float.valueOf(nf.format(level));
        AppLogger.e("setVolumeLevel", "" + roundedLevel);
        if (roundedLevel <= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 0, AudioManager.FLAG_SHOW_UI);
        } else {
            // Any positive fraction sets at least level 1, so a small non-zero volume never mutes
            // the stream.
            int value = (int) roundedLevel < 1 ? 1 : (int) roundedLevel;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, AudioManager.FLAG_SHOW_UI);
        }
    }

    /**
     * Sends kill -9 through the shell to every listed process except whitelisted apps, system
     * apps, and the names in the comma-separated lockProcess. packageName is always kept.
     */
    public static void killProcesses(Context context, String packageName, String lockProcess) {
        try {
            String runningApps = getRunningProcesses(context);
            String lockApps[] = runningApps.split(",");
            PackageManager pm = context.getPackageManager();
            List<KeyValueBean> listBean = new ArrayList<>();

            for (String str : lockApps) {
                // Each entry must be "name/pid". If the process list is empty, split yields [""]
                // and strArray[1] throws, which the outer catch absorbs.
                String strArray[] = str.split("/");
                KeyValueBean kvInfo = new KeyValueBean();
                kvInfo.setKey(strArray[0]);
                kvInfo.setValue(strArray[1]);
                listBean.add(kvInfo);
            }

            if (TextUtils.isEmpty(lockProcess)) {
                int size = listBean.size();
                // The loop iterates backwards so that remove(i) does not shift the indices still
                // to be visited.
                for (int i = size - 1; i >= 0; i--) {
                    ApplicationInfo appInfo = applicationInfo(pm, listBean.get(i).getKey());
                    // A process that is not an app is left alone.
                    if (appInfo == null) {
                        listBean.remove(i);
                        continue;
                    }
                    // When this app's own uid is at or below SYSTEM_UID, every entry is removed,
                    // so nothing is killed.
                    if (isWhitelisted(listBean.get(i).getKey(), packageName) || android.os.Process.myUid() <= android.os.Process.SYSTEM_UID || isSystemApp(listBean.get(i).getKey(), appInfo)) {
                        listBean.remove(i);
                    }
                }
                for (KeyValueBean kvb : listBean) {
                    String killAppShell = "kill -9 " + kvb.getValue();
                    ShellUtils.execCommand(new String[]{killAppShell});
                }
            } else {
                String lockProcessNames[] = lockProcess.split(",");
                // Each lock name runs a full backward pass over the list. Entries removed in an
                // earlier pass stay removed.
                for (String lockProcessName : lockProcessNames) {
                    int size = listBean.size();
                    for (int i = size - 1; i >= 0; i--) {
                        ApplicationInfo appInfo = applicationInfo(pm, listBean.get(i).getKey());
                        if (appInfo == null) {
                            listBean.remove(i);
                            continue;
                        }

                        if (lockProcessName.equals(listBean.get(i).getKey()) || isWhitelisted(listBean.get(i).getKey(), packageName) || android.os.Process.myUid() <= android.os.Process.SYSTEM_UID || isSystemApp(listBean.get(i).getKey(), appInfo)) {
                            listBean.remove(i);

                        }
                    }
                }

                for (KeyValueBean kvb : listBean) {
                    String killAppShell = "kill -9 " + kvb.getValue();
                    ShellUtils.execCommand(new String[]{killAppShell});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void saveEntry(Context context, String path, String val, int range) {
        SharedPreUtil sharedPreUtil = new SharedPreUtil(context);
        sharedPreUtil.init();
        sharedPreUtil.addEntry(sharedPreUtil.createEntry(path, val, range));
    }

    public static void startTask(Context context, String taskId, String taskName,
                                 String projectPath) {
        TimerTaskThread timerTaskThread = new TimerTaskThread(context, taskName, taskId, projectPath);
        timerTaskThread.start();
    }

    public static void setNetworkEnabled(Context context, boolean enabled) {
        AppConfig.getInstance().setFloatBtnEnabled(enabled, new boolean[]{false});
        BroadcastSender.sendSuspensionVisible(context, enabled);
    }

    @SuppressLint("MissingPermission")
    public static void setBluetoothEnabled(boolean enabled) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            if (enabled) {
                adapter.enable();
            } else {
                adapter.disable();
            }
        }
    }

    private static ApplicationInfo applicationInfo(PackageManager pm, String packageName) {
        try {
            return pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * A package counts as system if /data/app/<package>.apk exists or FLAG_SYSTEM is set. packName
     * is not read.
     */
    private static boolean isSystemApp(String packName, ApplicationInfo appInfo) {
        boolean isSystemApp = new File("/data/app/" + appInfo.packageName + ".apk").exists();
        if (!isSystemApp) {
            isSystemApp = (appInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
        }
        return isSystemApp;
    }

    /**
     * playingApp is compared like the fixed names, so the caller's own package is never killed.
     */
    private static boolean isWhitelisted(String processName, String playingApp) {
        return processName.equals("com.android.systemui")
                || processName.equals("com.yulong.android.launcher3")
                || processName.equals("com.android.packageinstaller")
                || processName.equals("com.mediatek.op02.plugin")
                || processName.equals("com.lbe.security.miui")
                || processName.equals("com.android.externalstorage")
                || processName.equals("de.robv.android.xposed.installer")
                || processName.equals(playingApp);
    }

    /**
     * Returns "signature=…*appName=…*…*uid=…*" with '*' separators. Returns "" if the package is
     * not found.
     */
    public static String getAppInfo(Context context, String packageName) {
        String appInfo = "";
        PackageManager packageManager = context.getPackageManager();
        StringBuilder activities = new StringBuilder();
        try {
            PackageInfo activitiesInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            PackageInfo signaturesInfo = packageManager.getPackageInfo(packageName,
                    PackageManager.GET_SIGNATURES);

            // Activity class names are joined with '*' and written to files/activities as a side
            // effect.
            ActivityInfo[] activityInfos = activitiesInfo.activities;
            for (int i = 0; activityInfos != null && i < activityInfos.length; i++) {
                String str = activityInfos[i].toString();
                String[] arr = str.split("\\s+");
                // ActivityInfo.toString() is split on whitespace. The second token, minus its last
                // character, is taken as the class name.
                activities.append(arr[1].substring(0, arr[1].length() - 1)).append("*");
            }
            if (activities.length() > 0) {
                activities.deleteCharAt(activities.length() - 1);
            }
            try {
                File activitiesFile = new File(context.getFilesDir().getAbsolutePath() + "/activities");
                FileBytesReader.write(activitiesFile, activities.toString());
            } catch (IOException e) {
                e.printStackTrace();
            }

            StringBuilder signatureBuilder = new StringBuilder();
            int versionCode = signaturesInfo.versionCode;
            String versionName = signaturesInfo.versionName;
            Signature signatures[] = signaturesInfo.signatures;
            signatureBuilder.append("signature=");
            // All signatures are concatenated without separators.
            for (Signature signature : signatures) {
                signatureBuilder.append(signature.toCharsString());
            }

            ApplicationInfo applicationInfo = signaturesInfo.applicationInfo;
            ApplicationInfo appInfo1 = packageManager.getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA);
            String appName = packageManager.getApplicationLabel(appInfo1).toString();
            boolean enabled = applicationInfo.enabled;
            String nativeLibraryDir = applicationInfo.nativeLibraryDir;
            int uid = applicationInfo.uid;
            String sourceDir = applicationInfo.sourceDir;
            String dataDir = applicationInfo.dataDir;
            long firstInstallTime = signaturesInfo.firstInstallTime;
            long lastUpdateTime = signaturesInfo.lastUpdateTime;
            signatureBuilder.append("*");
            signatureBuilder.append("appName=");
            signatureBuilder.append(appName).append("*");
            signatureBuilder.append("versionCode=");
            signatureBuilder.append(versionCode).append("*");
            signatureBuilder.append("versionName=");
            signatureBuilder.append(versionName).append("*");
            signatureBuilder.append("enabled=");
            signatureBuilder.append(enabled).append("*");
            signatureBuilder.append("nativeLibraryDir=");
            signatureBuilder.append(nativeLibraryDir).append("*");
            signatureBuilder.append("sourceDir=");
            signatureBuilder.append(sourceDir).append("*");
            signatureBuilder.append("dataDir=");
            signatureBuilder.append(dataDir).append("*");
            signatureBuilder.append("firstInstallTime=");
            signatureBuilder.append(firstInstallTime).append("*");
            signatureBuilder.append("lastUpdateTime=");
            signatureBuilder.append(lastUpdateTime).append("*");
            signatureBuilder.append("uid=");
            signatureBuilder.append(uid).append("*");
            AppLogger.e("getAllApps", signatureBuilder.toString());
            appInfo = signatureBuilder.toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return appInfo;
    }

    /**
     * If mediaPlayer is null or released, isPlaying throws. A fresh, unused player is then
     * created, and it stays assigned because isPlaying remains false.
     */
    public static void stopPlayback() {
        boolean isPlaying = false;
        try {
            isPlaying = mediaPlayer.isPlaying();
        } catch (Exception e) {
            mediaPlayer = null;
            mediaPlayer = new MediaPlayer();
        }
        // Only a playing player is stopped and released. A paused player is kept.
        if (isPlaying) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public static void wakeUpScreen(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The wake lock is acquired and released immediately. ACQUIRE_CAUSES_WAKEUP turns the
        // screen on, and the lock does not hold it on.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(
                (PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP),
                "SimpleTimer");
        wakeLock.acquire();
        wakeLock.release();
    }

    /**
     * brightness is a fraction from 0 to 1, mapped to 1..255. For example, 0.5 gives 127, and 0
     * gives 1.
     */
    public static void setScreenBrightness(Context context, float brightness) {
        int value = (int) (255 * brightness);
        value = value < 1 ? 1 : value;
        value = value > 255 ? 255 : value;
        // Auto mode is switched to manual first, so the written value takes effect.
        if (isAutoBrightnessEnabled(context)) {
            disableAutoBrightness(context);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = android.provider.Settings.System.getUriFor(
                android.provider.Settings.System.SCREEN_BRIGHTNESS);
        android.provider.Settings.System.putInt(resolver,
                android.provider.Settings.System.SCREEN_BRIGHTNESS, value);
        // The change is signalled so observers of SCREEN_BRIGHTNESS see the new value.
        resolver.notifyChange(uri, null);
    }

    public static void sendMessage(Context context, String number, String content) {
        BroadcastSender.sendMessage(context, number, content);
    }

    /**
     * The setting is written first, then ACTION_AIRPLANE_MODE_CHANGED is broadcast with the same
     * state.
     */
    public static void setAirplaneMode(Context context, boolean enabled) {
        Settings.Global.putInt(context.getContentResolver(),
                Settings.Global.AIRPLANE_MODE_ON, enabled ? 1 : 0);
        Intent intent = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        intent.putExtra("state", enabled);
        context.sendBroadcast(intent);
    }

    /**
     * Any previous player is released before a new one plays path. Errors are printed, and
     * playback then does not start.
     */
    public static void playAudio(String path) {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        mediaPlayer = new MediaPlayer();
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.reset();
            }

            mediaPlayer.setDataSource(path);
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Both listeners release the player on completion or error, but the static field still
            // points to it. stopPlayback handles that case through its catch.
            mediaPlayer.setOnCompletionListener(new AudioCompletionListener());
            mediaPlayer.setOnErrorListener(new AudioErrorListener());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a file from this app's files directory after a shell chmod 644. Returns "" if the
     * chmod fails or on any error.
     */
    public static String readPrivateFile(Context context, String path) {
        String str = "";
        try {
            String filePath = privateFilePath(context, path);
            String chmodFile = "chmod 644 "+shellQuote(filePath);
            if (ShellUtils.execCommand(new String[]{chmodFile}).isSuccess()) {
                FileInputStream fis = context.openFileInput(path);
                // available() is taken as the whole file size, and a single read fills the buffer.
                byte[] bytes = new byte[fis.available()];
                fis.read(bytes);
                fis.close();
                str = new String(bytes,"UTF-8");
            }
        }catch (Exception e){
        }

        return str;
    }

    /**
     * Accepts only a bare file name. Separators, "." and ".." throw, which keeps the path inside
     * getFilesDir().
     */
    private static String privateFilePath(Context context, String path) throws IOException {
        if (path.indexOf(File.separatorChar) >= 0 || ".".equals(path) || "..".equals(path)) {
            throw new IOException("Invalid file name: " + path);
        }
        return context.getFilesDir().getAbsolutePath() + "/" + path;
    }

    /**
     * Wraps the value in single quotes and turns each embedded ' into '\'' so the shell treats it
     * as one literal argument.
     */
    private static String shellQuote(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Only strings that ISO-8859-1 can fully encode are re-decoded as GB2312. Any other string is
     * returned unchanged.
     */
    private static String fixGbkEncoding(String qrCode) {
        try {
            if (Charset.forName("ISO-8859-1").newEncoder().canEncode(qrCode)) {
                qrCode = new String(qrCode.getBytes("ISO-8859-1"), "GB2312");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // An unsupported charset yields "", so decodeQrCode treats it as no result.
            qrCode = "";
        }
        return qrCode;
    }

    @SuppressLint("MissingPermission")
    public static void unlockScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        KeyguardManager km = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        // The wake lock is acquired and never released, so the screen stays on until the process
        // drops it.
        pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK
                | PowerManager.ACQUIRE_CAUSES_WAKEUP, "Tag").acquire();
        km.newKeyguardLock("").disableKeyguard();
    }

    /**
     * Writes str, replacing any existing content. If the write fails and a shell chmod 666
     * succeeds, the write is retried.
     */
    public static void writeFile(Context context, String path, String str) {
        try {
            FileOutputStream fos = context.openFileOutput(path,
                    Context.MODE_PRIVATE);
            // getBytes() uses the platform default charset, while readPrivateFile decodes as
            // UTF-8.
            fos.write(str.getBytes());
            fos.close();
        } catch (Exception e) {
            try {
                String filePath = privateFilePath(context, path);
                String chmodFile = "chmod 666 "+shellQuote(filePath);
                if(ShellUtils.execCommand(new String[]{chmodFile}).isSuccess()){
                    // The retry recurses. If the write keeps failing while chmod keeps succeeding,
                    // the recursion continues with no bound.
                    writeFile(context,path,str);
                }
            }catch (Exception e1){
                e1.printStackTrace();
            }
        }
    }

    /**
     * A VPN is reported when an interface named tun0 or ppp0 is up and has at least one address.
     */
    public static boolean isVpnActive() {
        AppLogger.log("getVPNStatus", "getVPNStatus 开始");
        boolean vpnInUse = false;
        final String ppInterfaceName = "ppp0";
        final String tunInterfaceName = "tun0";

        try {
            final Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            if (networkInterfaces != null) {
                final List<NetworkInterface> list = Collections.list(networkInterfaces);
                for (NetworkInterface intf : list) {
                    // Interfaces that are down or have no address are skipped even when their name
                    // matches.
                    if (!intf.isUp() || intf.getInterfaceAddresses().size() == 0) {
                        continue;
                    }
                    if (tunInterfaceName.equals(intf.getName()) || ppInterfaceName.equals(intf.getName())) {
                        AppLogger.log("getVPNStatus", "getVPNStatus true");
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        AppLogger.log("getVPNStatus", "getVPNStatus false");
        return vpnInUse;
    }

    /**
     * Returns "MemTotal/MemFree" in MiB from /proc/meminfo, for example 3800/512. Returns "12/12"
     * if the file is missing or parsing fails.
     */
    public static String getMemoryInfo() {
        final String procMeminfoPath = "/proc/meminfo";
        File file = new File(procMeminfoPath);
        String memoryStr = "12/12";

        if (file.exists()) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
                StringBuffer stringBuilder = new StringBuffer();
                while (true) {
                    String line = bufferedReader.readLine();
                    if (line != null) {
                        if (line.contains("MemTotal") || line.contains("MemFree")) {
                            String[] lines = line.split("\\s+");
                            // The kB value in the second column is divided by 1024, truncating.
                            // For example, 3891200 kB gives 3800.
                            int totalMemory = Integer.valueOf(lines[1]) / 1024;
                            stringBuilder.append(totalMemory + "/");
                        }
                    } else {
                        break;
                    }
                }
                // If neither line matched, the builder is empty, substring(0,-1) throws, and the
                // result falls back to "12/12".
                return stringBuilder.substring(0, stringBuilder.length() - 1);
            } catch (Exception ex) {
                ex.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return memoryStr;
    }

    @SuppressLint("MissingPermission")
    public static void vibrate2(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(500L);
    }

    public static void deleteFile(Context context, String path) {
        try {
            context.deleteFile(path);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when the screen is on and 1 when it is off.
     */
    public static int getScreenOffState(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return powerManager.isScreenOn() ? 0 : 1;
    }

    /**
     * Inserts an empty raw contact to obtain its id, then adds a name row and a phone row. An
     * empty string skips that row, and a null name or phone is still inserted.
     */
    static boolean addContact(Context context, String name, String phone) {
        try{
            ContentValues values = new ContentValues();
            ContentResolver resolver = context.getContentResolver();
            //首先向RawContacts.CONTENT_URI执行一个空值插入，目的是获取系统返回的rawContactId
            Uri rawContactUri = resolver.insert(RawContacts.CONTENT_URI, values);
            // A null insert result makes parseId throw, so false is returned.
            long rawContactId = ContentUris.parseId(rawContactUri);
            if(!"".equals(name)) {
                values.clear();
                values.put(Data.RAW_CONTACT_ID, rawContactId);
                values.put(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
                values.put(StructuredName.GIVEN_NAME, name);
                resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
            }
            if(!"".equals(phone)){
                values.clear();
                values.put(Data.RAW_CONTACT_ID, rawContactId);
                values.put(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
                values.put(Phone.NUMBER, phone);
                values.put(Phone.TYPE, Phone.TYPE_MOBILE);
                resolver.insert(android.provider.ContactsContract.Data.CONTENT_URI, values);
            }
            return true;
        }catch (Exception e){
            return false;
        }
    }

    public static void goHome(Context context){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_HOME);
        context.startActivity(intent);
    }

    /**
     * Returns "charging/level". Charging is 1 when the status is charging or full. For example,
     * "0/57". Returns "1/100" when no battery intent is available.
     */
    public static String getBatteryStatus(Context context) {
        String batteryStatus = "1/100";
        // A null receiver only reads the sticky ACTION_BATTERY_CHANGED intent and registers
        // nothing.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (intent != null) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
            boolean isCharging = status == BatteryManager.BATTERY_STATUS_CHARGING ||
                    status == BatteryManager.BATTERY_STATUS_FULL;
            int batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            batteryStatus = isCharging ? "1/"+batteryLevel : "0/"+batteryLevel;
        }
        return batteryStatus;
    }

    /**
     * Returns "densityDpi/density", for example "480/3.0".
     */
    public static  String getScreenDensity(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int densityDpi = displayMetrics.densityDpi;
        float density = displayMetrics.density;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(densityDpi);
        stringBuilder.append("/");
        stringBuilder.append(density);
        return stringBuilder.toString();
    }

    public static void clearContacts(Context context) {
        //通讯录权限
        Thread deleteThread = new Thread(new ContactsClearTask(context));
        deleteThread.start();
    }

    /**
     * Returns the brightness as a fraction of 255. 0 is returned if the setting is missing.
     */
    public static float getScreenBrightness(Context context) {
        int screenBrightness = 0;
        ContentResolver resolver = context.getContentResolver();
        try {
            screenBrightness = android.provider.Settings.System.getInt(resolver,
                    android.provider.Settings.System.SCREEN_BRIGHTNESS);
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return (screenBrightness / (float) 255);
    }

    /**
     * Returns the type of the active connection.
     *
     * @return "WIFI", "2G", "3G", "4G", the mobile subtype name, or the
     * no-network message when not connected
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);

        NetworkInfo net = connectivityManager.getActiveNetworkInfo();

        String strNetworkType = context.getString(R.string.no_network_currently_available);

        if (net == null || !net.isConnected()) {
            return strNetworkType;
        }

        if (net.getType() == ConnectivityManager.TYPE_WIFI) {
            strNetworkType = "WIFI";
        } else if (net.getType() == ConnectivityManager.TYPE_MOBILE) {
            String networkOperatorName = net.getSubtypeName();

            // Raw TelephonyManager network type numbers. Unlisted types are labelled 3G if the
            // subtype name is TD-SCDMA, WCDMA or CDMA2000; otherwise the subtype name itself is
            // returned.
            switch (net.getSubtype()) {
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 14:
                case 15:
                case 12: // 3G
                    strNetworkType = "3G";
                    break;
                case 4:
                case 7:
                case 11:
                case 1:
                case 2: // 2G
                    strNetworkType = "2G";
                    break;
                case 13:
                    strNetworkType = "4G";
                    break;
                default:
                    if (networkOperatorName.equalsIgnoreCase("TD-SCDMA")
                            || networkOperatorName.equalsIgnoreCase("WCDMA")
                            || networkOperatorName.equalsIgnoreCase("CDMA2000")) {
                        strNetworkType = "3G";
                    } else {
                        strNetworkType = networkOperatorName;
                    }
                    break;
            }
        }
        return strNetworkType;
    }

    /**
     * Deletes every contact by lookup key. A failure on one contact is ignored, and deletion
     * continues with the next.
     */
    static void deleteAllContacts(Context context) {
        Cursor cursor = null;
        try {
            ContentResolver resolver = context.getContentResolver();
            cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
            // A null cursor throws here, and the exception is caught below.
            while (cursor.moveToNext()) {
                try {
                    String lookupKey = cursor.getString(cursor
                            .getColumnIndex(ContactsContract.Contacts.LOOKUP_KEY));
                    Uri uri = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_LOOKUP_URI, lookupKey);
                    resolver.delete(uri, null, null);
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static boolean isAutoBrightnessEnabled(Context context) {
        boolean isEnabled = false;
        ContentResolver cr = context.getContentResolver();
        try {
            int value = Settings.System.getInt(cr,
                    Settings.System.SCREEN_BRIGHTNESS_MODE);
            if (value == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC) {
                isEnabled = true;
            } else {
                isEnabled = false;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isEnabled;
    }

    private static void disableAutoBrightness(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Settings.System.putInt(resolver,
                Settings.System.SCREEN_BRIGHTNESS_MODE,
                Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

}
