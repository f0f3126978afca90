/*
 * Static helpers for Android device tasks: converting between px, dp and sp, formatting file and
 * storage sizes, copying files and folders, matching keyword lists, and running force-stop,
 * data-clear and chmod commands through ShellUtils. Each method that builds a shell command first
 * checks the name with isPackageName, and the package-list methods also skip names found in
 * PROTECTED_PACKAGES. splitToList feeds containsAnyWord, and copyFile hands directories to the
 * recursive copyDirectory. The only shared state is getPropertyMethod, which getSystemProperty
 * overwrites on each call.
 */
package com.selterix.baselib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.selterix.baselib.shell.ShellUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * @Cate：系统工具类
 */

public class SystemUtils {

    /**
     * These are comma-separated keywords for containsAnyWord, which trims each one.
     */
    public static final String ROOT_PACKAGE_KEYWORDS = "supersu, superuser, Superuser," +
            "noshufou, xposed, rootcloak," +
            "chainfire, titanium, Titanium," +
            "substrate, greenify, daemonsu," +
            "root, busybox, titanium," +
            ".tmpsu, su, rootcloak2";
    // 不会被强制停止或清除数据的包
    private static final String PROTECTED_PACKAGES = "com.selterix.android," +
            "com.touchspriteent.android," +
            "com.tsvpn.android," +
            "com.play4u.android";

    /**
     * Assigned by getSystemProperty on every call and read only there.
     */
    private static Method getPropertyMethod = null;

    /**
     * 获取屏幕宽度
     */
    public static final int getScreenWidth(Activity activity) {
        DisplayMetrics metric = new DisplayMetrics();
        // Fills the metrics of the activity's default display; widthPixels is its current width in
        // pixels.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric.widthPixels;
    }

    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28.
        return (int) (density * dp + 0.5F);
    }

    public static float getScaledDensity(Context context) {
        return context.getResources().getDisplayMetrics().scaledDensity;
    }

    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        // Same rounding as dpToPx, run in reverse: 28 px at density 2.75 is about 10.18, and
        // adding 0.5 gives 10.
        return (int) (px / density + 0.5F);
    }

    public static int pxToSp(Context context, float px) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        // Uses scaledDensity, which includes the user's font scale, instead of density, and rounds
        // the same way as the dp methods.
        return (int) (px / scaledDensity + 0.5F);
    }

    public static int spToPx(Context context, float sp) {
        float scaledDensity = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (scaledDensity * sp + 0.5F);
    }

    // 获取IMEI，为空时改用ANDROID_ID，出错返回空串
    private static String getDeviceId2(Context context) {
        // Any exception, such as a missing phone-state permission, is caught and turned into an
        // empty string, so this method never returns null.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context
                    .TELEPHONY_SERVICE);
            String deviceId = tm.getDeviceId();
            // An empty IMEI falls back to ANDROID_ID; if that is also empty, the result is the
            // empty string.
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            }
            if (!TextUtils.isEmpty(deviceId)) {
                return deviceId;
            } else {
                return "";
            }
        } catch (Exception e) {
            return "";
        }
    }

    // 只允许合法的包名拼进shell命令
    private static boolean isPackageName(String name) {
        // Only letters, digits, underscores and dots are allowed in the trimmed value, with at
        // least one character. Spaces, semicolons and other shell characters fail, so "pkg; ls" is
        // rejected, and null returns false.
        return name != null && name.trim().matches("[\\w.]+");
    }

    /**
     * 修改Dex缓存文件的权限
     *
     * @param pkg 包名
     */
    public static void grantDexPermission(String pkg) {
        // The path embeds pkg with the fixed -1 suffix under the x86 cache folder; for any other
        // layout the exists check fails and no command runs.
        String dexPath = "/data/dalvik-cache/x86/data@app@" + pkg + "-1@base.apk@classes.dex";
        if (new File(dexPath).exists() && isPackageName(pkg)) {
            // Runs only when the file exists and pkg passes isPackageName.
            ShellUtils.execCommand(new String[]{"chmod 777 " + dexPath});
        }
    }

    /**
     * 获取文件大小
     *
     * @param path 文件路径
     */
    public static String getFileSize(Context context, String path) {
        String fsize = "未知";
        File file = new File(path);
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // For a local file stream, available() gives the remaining byte count, held here
                // as an int. A missing file or a read error leaves the placeholder set above.
                int size = fis.available();
                fsize = Formatter.formatFileSize(context, (long) size).trim();
                fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return fsize;
    }

    /**
     * 获取SD卡的可用空间
     */
    public static String getAvailableStorage(Context context) {
        String filesize = "未知";
        // Only mounted external storage is measured, otherwise the placeholder is returned. Free
        // space is block size times available blocks, for example 4096 × 1000 = 4,096,000 bytes,
        // which is then passed to formatFileSize.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File path = Environment.getExternalStorageDirectory(); // 取得sdcard文件路径
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();
            filesize = Formatter.formatFileSize(context, blockSize * availableBlocks).trim();
        }
        return filesize;
    }

    /**
     * String转List 泛型
     */
    public static List<String> splitToList(String keywords) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(keywords)) {
            // Pieces are not trimmed, so "a, b" yields "a" and " b", and containsAnyWord trims
            // them itself. Null or empty input gives an empty list.
            String[] split = keywords.split(",");
            for (int i = 0; i < split.length; i++) {
                list.add(split[i]);
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    public static boolean isQqInstalled(Context context) {
        PackageManager pm;
        List<PackageInfo> packages;
        pm = context.getPackageManager();
        // 获取手机上所有安装的包
        packages = pm.getInstalledPackages(0);
        // Scans every installed package and returns on the first exact match of the package-name
        // literal; a null list counts as not installed.
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // 取出某个应用程序的包名
                String packageName = packageInfo.packageName;
                if (packageName.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean containsAnyWord(String content, String keywords) {
        // Null or empty content or keywords return false without running any match.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(keywords)) {
            for (String keyword : SystemUtils.splitToList(keywords)) {
                // Each keyword is trimmed and spliced into the regex, so it must match only as a
                // whole word bounded by a non-word character or the string edge. For example, "su"
                // matches "su daemon" but not "sudo".
                if (content.matches(".*(\\W|^)" + keyword.trim() + "(\\W|$).*")) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void forceStopApps(String packagesList) {
        if (!TextUtils.isEmpty(packagesList)) {
            // Each comma-separated name is trimmed and then skipped if PROTECTED_PACKAGES contains
            // it or if it is not a valid package name; every other name gets its own am force-stop
            // command. Because contains is a substring test, a shorter name found inside the
            // protected list, such as com.tsvpn, is skipped as well.
            String[] array = packagesList.split(",");
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].trim();
                if (!PROTECTED_PACKAGES.contains(array[i]) && isPackageName(array[i])) {
                    ShellUtils.execCommand(new String[]{"am force-stop " + array[i]});
                }
            }
        }
    }

    public static void clearAppData(String packagesList) {
        if (!TextUtils.isEmpty(packagesList)) {
            // Uses the same trimming and filtering as forceStopApps, but runs pm clear, which
            // wipes each remaining app's data.
            String[] array = packagesList.split(",");
            for (int i = 0; i < array.length; i++) {
                array[i] = array[i].trim();
                if (!PROTECTED_PACKAGES.contains(array[i]) && isPackageName(array[i])) {
                    ShellUtils.execCommand(new String[]{"pm clear " + array[i]});
                }
            }
        }
    }

    public static void copyFile(String oldPath, String newPath) {
        try {
            File file = new File(oldPath);
            // A missing source does nothing and a directory goes to copyDirectory. A file is
            // streamed in 1 KB chunks into newPath, and opening FileOutputStream truncates any
            // existing file there. Exceptions are printed and swallowed, so the caller gets no
            // sign of failure.
            if (file.exists()) {
                if (!file.isDirectory()) {
                    int byteread = 0; //读取的字节数
                    InputStream inStream = new FileInputStream(oldPath);
                    FileOutputStream fileOutputStream = new FileOutputStream(newPath);
                    byte[] buffer = new byte[1024];
                    while ((byteread = inStream.read(buffer)) != -1) {
                        fileOutputStream.write(buffer, 0, byteread);
                    }
                    inStream.close();
                    fileOutputStream.close();
                } else {
                    copyDirectory(oldPath, newPath);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 复制整个文件夹的内容
     *
     * @param oldPath String 原文件路径 如：c:/fqf
     * @param newPath String 复制后路径 如：f:/fqf/ff
     */
    public static void copyDirectory(String oldPath, String newPath) {
        try {
            //如果文件夹不存在 则建立新文件夹
            File newfile = new File(newPath);
            // The result of mkdirs is not checked; if newPath cannot be created, the first file
            // write throws into the catch below.
            newfile.mkdirs();
            // list() returns null when oldPath is not a readable directory, and the length access
            // in the loop then throws into the catch.
            String[] file = new File(oldPath).list();
            File temp = null;
            for (int i = 0; i < file.length; i++) {
                // Avoids a doubled separator when oldPath already ends with one; the recursive
                // call below joins the paths with "/" instead.
                if (oldPath.endsWith(File.separator)) {
                    temp = new File(oldPath + file[i]);
                } else {
                    temp = new File(oldPath + File.separator + file[i]);
                }
                // Files are copied in 5 KB chunks under their own name, and subfolders recurse
                // with both paths extended by the entry name, so the tree is mirrored depth-first.
                if (temp.isFile()) {
                    FileInputStream input = new FileInputStream(temp);
                    FileOutputStream output = new FileOutputStream(newPath + "/" +
                            (temp.getName()).toString());
                    byte[] b = new byte[1024 * 5];
                    int len;
                    while ((len = input.read(b)) != -1) {
                        output.write(b, 0, len);
                    }
                    output.flush();
                    output.close();
                    input.close();
                }
                if (temp.isDirectory()) {
                    copyDirectory(oldPath + "/" + file[i], newPath + "/" + file[i]);
                }
            }
        } catch (Exception e) {
            // The catch encloses the whole loop, so one failure stops the remaining entries at
            // this level, while failures in nested calls are caught by their own call.
            System.out.println("复制整个文件夹内容操作出错");
            e.printStackTrace();
        }
    }

    /**
     * 获取System.properties指定的key的属性值
     *
     * @param key 属性名
     * @return 属性值，出错时为null
     */
    private static String getSystemProperty(String key) {
        String result = null;
        try {
            // android.os.SystemProperties is reached through reflection, and its get(String)
            // method is looked up again on every call.
            Class<?> mSystemProperties = Class.forName("android.os.SystemProperties");
            getPropertyMethod = mSystemProperties.getMethod("get", String.class);
            result = (String) getPropertyMethod.invoke(null, key);
            // A null from get becomes the empty string, so this method returns null only when the
            // reflective lookup or call throws.
            if (result == null) {
                result = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
