/*
 * Turns a device id into a small integer by summing the character codes of a lowercase MD5 hex
 * digest and adding 1000. doubleHash and tripleHash first chain MD5 two or three times, each round
 * hashing the lowercased previous digest. emulatorAwareHash returns the fixed value 12330 when the
 * device model is "vmos".
 */
package com.dalvarel.android.util;

import android.os.Build;

import com.selterix.baselib.utils.Md5Utils;

public class DeviceHashUtils {

    public static int emulatorAwareHash(String deviceId) {
        if (isVmosDevice()) {
            return 12330;
        }
        String hash = Md5Utils.md5Upper(deviceId).toLowerCase();
        return charSumHash(hash);
    }

    public static boolean isVmosDevice() {
        String model = Build.MODEL.toLowerCase();
        return model.equals("vmos");
    }

    public static int doubleHash(String deviceId) {
        String md5Upper1 = Md5Utils.md5Upper(deviceId);
        String md5Lower1 = md5Upper1.toLowerCase();
        String md5Upper2 = Md5Utils.md5Upper(md5Lower1);
        String md5Lower2 = md5Upper2.toLowerCase();
        return charSumHash(md5Lower2);
    }

    public static int tripleHash(String deviceId) {
        String md5U1 = Md5Utils.md5Upper(deviceId);
        String md5U2 = Md5Utils.md5Upper(md5U1.toLowerCase());
        String md5U3 = Md5Utils.md5Upper(md5U2.toLowerCase());
        String md5L3 = md5U3.toLowerCase();
        return charSumHash(md5L3);
    }

    /**
     * A 32-character hex digest sums to between 32 × 48 and 32 × 102, so results fall within
     * 2536..4264, a range that does not include 12330.
     */
    private static int charSumHash(String value) {
        int sum = 0;
        for (int i = 0; i < value.length(); i++) {
            sum += value.charAt(i);
        }
        return sum + 1000;
    }
}
