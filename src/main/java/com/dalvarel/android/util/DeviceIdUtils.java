/*
 * Produces a device identifier that stays the same across calls by keeping a seed in an
 * entnumber.txt file and returning the lowercase MD5 of that seed. getUniqueDeviceId tries the
 * file first, then the ff_device_id system property, then builds a seed from the telephony or
 * Android id plus a random UUID. It writes the chosen seed back through writeFileText, so later
 * calls take the file path. readFileText and writeFileText are the UTF-8 file helpers for that
 * seed, and getDeviceId4 supplies the device part of the fallback.
 */
package com.dalvarel.android.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.selterix.baselib.utils.Md5Utils;
import com.dalvarel.android.AppApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.UUID;

public class DeviceIdUtils {

    private static final String TAG = "DevicesIDUtils";

    /**
     * Returns the telephony device id, or the Android secure id when that is null or denied by a
     * SecurityException, and "" when both are empty, so the result is never null.
     */
    public static String getDeviceId4(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        try {
            deviceId = tm.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (deviceId == null) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "";
        }
        return deviceId;
    }

    /**
     * Reads the whole file as UTF-8 in one read sized by available(); a missing file or any
     * exception yields "".
     */
    public static String readFileText(String fileName) {
        String text = "";
        try {
            File file = new File(fileName);
            if (file.exists()) {
                FileInputStream fis = new FileInputStream(file);
                int length = fis.available();
                byte[] buffer = new byte[length];
                fis.read(buffer);
                text = new String(buffer, "utf-8");
                fis.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return text;

    }

    /**
     * True when the ff_device_id property read through SystemPropertiesAccessor is non-empty;
     * getUniqueDeviceId uses the same property as its second source.
     */
    public static boolean hasStoredDeviceId() {
        String deviceId = new SystemPropertiesAccessor().getProperty("ff_device_id");
        return !TextUtils.isEmpty(deviceId);
    }

    /**
     * Replaces the file with the UTF-8 bytes of fileContent; returns false on any exception,
     * including a null fileContent, and true otherwise.
     */
    public static boolean writeFileText(String fileName, String fileContent) {
        try {
            File f = new File(fileName);
            if (f.exists()) {
                f.delete();
            }
            FileOutputStream fout = new FileOutputStream(f);
            byte[] bytes = fileContent.getBytes("UTF-8");
            fout.write(bytes);
            fout.close();

        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static String getUniqueDeviceId() {
        String uniqueDeviceId = null;
        // 读取设备号文件
        String entnumberPath = FileUtils.createAppFolder("") + "/entnumber.txt";
        File entnumberFile = new File(entnumberPath);
        if (entnumberFile.exists()) {
            String entnumber = readFileText(entnumberPath);
            // An empty file, or one holding just "0" once whitespace is trimmed, counts as no
            // seed. Otherwise the text is hashed as read and untrimmed, so " 0 " falls through but
            // "abc\n" is hashed with its newline.
            if (!TextUtils.isEmpty(entnumber) && !entnumber.trim().equals("0")) {
                return Md5Utils.md5(entnumber).toLowerCase();
            }
        }
        // 读取系统属性 ff_device_id
        String ffDeviceId = new SystemPropertiesAccessor().getProperty("ff_device_id");
        if (!TextUtils.isEmpty(ffDeviceId)) {
            // Storing the property value in the file means the next call returns the same hash
            // from the file branch without reading the property.
            writeFileText(entnumberPath, ffDeviceId);
            uniqueDeviceId = Md5Utils.md5(ffDeviceId).toLowerCase();
        } else {
            // 系统属性没有，随机生成设备号
            UUID uuid = UUID.randomUUID();
            // The seed is the telephony or Android id, a dash, then a random UUID; if getDeviceId4
            // returns "", the seed starts with "-". Because of the UUID, this branch yields a new
            // id each time it runs without a usable file.
            ffDeviceId = String.format("%s-%s", getDeviceId4(AppApplication.getInstance()), uuid);
            writeFileText(entnumberPath, ffDeviceId);
            uniqueDeviceId = Md5Utils.md5(ffDeviceId).toLowerCase();
        }
        return uniqueDeviceId;
    }

    private static Method systemPropertyGetter = null;

    private static String getSystemProperty(String property) {
        String val = null;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            systemPropertyGetter = c.getMethod("get", String.class);
            val = (String) systemPropertyGetter.invoke(null, property);
            if (val == null) {
                val = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            val = null;
        }
        return val;
    }

    private static String getImeiFromService() {
        StringBuilder reader = new StringBuilder();
        if ("service call iphonesubinfo 1  ".length() > 100) {
            int preIndex = "service call iphonesubinfo 1  ".indexOf("'");
            int start = "service call iphonesubinfo 1  ".indexOf("'", preIndex + 1);
            int end = "service call iphonesubinfo 1  ".indexOf("'", start + 1);
            reader.append("service call iphonesubinfo 1  ".substring(preIndex + 1, start - preIndex - 1));
            preIndex = end;
            start = "service call iphonesubinfo 1  ".indexOf("'", preIndex + 1);
            end = "service call iphonesubinfo 1  ".indexOf("'", start + 1);
            reader.append("service call iphonesubinfo 1  ".substring(preIndex + 1, start - preIndex - 1));
            preIndex = end;
            start = "service call iphonesubinfo 1  ".indexOf("'", preIndex + 1);
            reader.append("service call iphonesubinfo 1  ".substring(preIndex + 1, start - preIndex - 1));
            int idx = reader.indexOf(".");
            while (idx != -1) {
                reader.replace(idx, 1, "");
                idx = reader.indexOf(".");
                if (idx == -1) {
                    idx = reader.indexOf(" ");
                }
            }
        }
        if (reader.toString().length() != 15) {
            return "";
        }
        return reader.toString();
    }

}
