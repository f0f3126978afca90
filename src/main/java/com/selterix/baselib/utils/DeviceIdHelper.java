/*
 * Derives a persistent device id and hashed forms of it. resolveDeviceId first reads a plain text
 * file on external storage holding 'old/new', then an AES-encrypted hidden file whose content
 * starts with the telephony id, and otherwise joins the telephony id with a new random UUID; every
 * returning path stores a space-separated summary in shared preferences, and the last two rewrite
 * the text file so later calls take the first path. Public getters pass the resolved id through a
 * double, salted MD5 and append a few check characters. buildTransformation sets static cipher
 * state that encrypt and decrypt read immediately after.
 */
package com.selterix.baselib.utils;

import android.content.Context;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * @Description: 设备标识
 */
public class DeviceIdHelper {
    /**
     * 获取设备唯一编号前缀3
     */
    public static String getDeviceId3(Context context) {
        // Resolving with no slot argument selects the entnumber.txt file rather than
        // sentnumber.txt.
        String deviceId = resolveDeviceId(context);
        return hashIdPrefix3(deviceId);
    }

    /**
     * 获取imei号
     *
     * @param slotId 卡槽 0或1
     */
    public static String getImei(Context context, int slotId) {
        String imei;
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context
                    .getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephonyManager.getClass();
            // Looked up by reflection, so a device without getImei(int) throws here and falls
            // through to the catch instead of failing to link.
            Method getImei = telephonyClass.getMethod("getImei", int.class);
            imei = (String) getImei.invoke(telephonyManager, slotId);
            //TODO 再尝试用getDeviceId/android_id获取一次(方法内部逻辑)
            if (TextUtils.isEmpty(imei))
                imei = getTelephonyId(context);
        } catch (Exception e) {
            //TODO 反射方法如果抛出异常，再尝试用getDeviceId/android_id获取一次(方法内部逻辑)
            imei = getTelephonyId(context);
        }
        // The result is never null: an empty reflective result or any exception falls back to
        // getTelephonyId, which returns an empty string at worst.
        return imei;
    }
    /**
     * 从sp中读取值
     */
    public static String getStoredValue(Context ctx, String defaultValue) {
        // Mode 0 is MODE_PRIVATE; the same preferences file and key are written by storeInPrefs.
        return ctx.getSharedPreferences(prefsName, 0).getString(prefsKey,
                defaultValue);
    }

    /**
     * 统一解析设备号, 优先取明文txt, 再取加密的隐藏文件, 都没有就直接读取系统id自己生成
     */
    public static String resolveDeviceId(Context ctx, int... slotId) {
        String deviceId;
        // true reads the plain text file and gives null when it is absent; false reads and
        // decrypts the hidden file.
        String storedValue = readStoredId(true, slotId);
        String oldDeviceId = readStoredId(false, slotId);
        // Slot 0 is used here whatever slotId holds.
        String imei = getImei(ctx, 0);
        String id = getTelephonyId(ctx);
        //TODO 1.优先判断最新格式txt文件
        if (storedValue != null) {
            // A text file that exists but holds no valid 'old/new' pair falls out of this branch
            // and also skips step 2, so the call ends in step 3 with a fresh id.
            if (!TextUtils.isEmpty(storedValue) && storedValue.contains("/")) {
                String[] pair = storedValue.split("/");
                // Only letters, digits, '-' and '/' with exactly two parts pass, e.g.
                // 'abc123/9f1e-...' gives oldId 'abc123'. A trailing '/' leaves one part after
                // split, because split drops trailing empty strings, and is rejected.
                if (pair.length == 2 && storedValue.matches("^[0-9a-zA-Z\\-/]+$")) {
                    String oldId = pair[0];
                    String newId = pair[1];
                    if (!TextUtils.isEmpty(oldId) && !TextUtils.isEmpty(newId)) {
                        String md5 = hashIdPrefix3(oldId + newId);
                        // The leading space is part of the stored format; the fields are the new
                        // part, the IMEI, the old part and the hash of the joined id.
                        storeInPrefs(ctx, String.format(" %s %s %s %s",
                                newId, imei, oldId, md5));
                        // The returned id drops the '/', so it matches the string the other
                        // branches return and hash.
                        return oldId + newId;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(oldDeviceId) && oldDeviceId.startsWith(id)) {
            //TODO 2.次之, 判断隐藏文件中落盘格式
            UUID uuid = UUID.randomUUID();
            // The hidden content is taken as the telephony id followed by a 36-character UUID
            // string, and length is where the UUID starts; e.g. id '12345' gives 41 characters and
            // length 5.
            int length = oldDeviceId.length() - uuid.toString()
                    .length();
            storeInPrefs(ctx, String.format(" %s %s %s %s",
                    oldDeviceId.substring(length), imei, id,
                    hashIdPrefix3(oldDeviceId)));
            StringBuilder idBuilder = new StringBuilder(
                    oldDeviceId);
            // Writing 'id/uuid' moves the hidden-file value into the text-file format that step 1
            // reads on the next call.
            idBuilder.insert(length, "/");
            saveIdFiles(ctx, idBuilder.toString(), slotId);
            // Returned without the '/', the same form step 1 returns.
            return oldDeviceId;
        }

        //TODO 3.创建新的id和格式
        UUID uuid = UUID.randomUUID();
        // The concatenation is the telephony id followed by the 36-character UUID string, the
        // layout step 2 expects.
        deviceId = id + uuid;
        storeInPrefs(ctx, String.format(" %s %s %s %s",
                uuid.toString(), imei, id, hashIdPrefix3(deviceId)));
        // Stored with '/' between the two parts so a later call takes step 1 and returns this same
        // id.
        saveIdFiles(ctx, String.format("%s/%s", id, uuid), slotId);
        return deviceId;
    }

    /**
     * 读取存储的id, 为true时读取明文文件, 为false时读取并解密隐藏文件
     */
    public static String readStoredId(boolean writeIfNotExist,
                                      int... slotId) {
        // Neither value of the flag writes a file; it only selects which file is read and whether
        // its content is decrypted.
        return readIdFile(writeIfNotExist, slotId);
    }

    /**
     * 存储id
     */
    private static void saveIdFiles(Context context, String id,
                                    int... slotId) {
        // Clears the id entries ("dk-" and "tsk-") of the app cache directory before writing.
        File fileDir = context.getCacheDir();
        deleteFiles(false, fileDir);
        // writeIdFile builds its own path on external or download-cache storage; the Context is
        // only used for the cache cleanup above.
        writeIdFile(id, slotId);
    }

    /**
     * 读取存储的id数据文件
     */
    private static String readIdFile(boolean writeIfNotExist,
                                     int... slotId) {
        String str = "";
        try {
            // Any slot argument, even 0, picks sentnumber.txt; only an empty varargs array picks
            // entnumber.txt.
            String idFileName = slotId.length != 0 ? sentFileName
                    : entFileName;
            String folderName;
            if (writeIfNotExist) {
                folderName = DeviceIdHelper.folderName;
            } else {
                // The hidden file has a fixed name under the cache path, so slotId has no effect
                // in this branch.
                folderName = cachePath;
                idFileName = hiddenDirName;
            }
            // The external storage root is used when it is mounted, otherwise the download cache
            // directory.
            String absPath = Environment.getExternalStorageState().equals(
                    Environment.MEDIA_MOUNTED) ? Environment
                    .getExternalStorageDirectory().toString()
                    + File.separator
                    + folderName
                    + File.separator
                    + idFileName
                    : Environment.getDownloadCacheDirectory().toString()
                    + File.separator
                    + folderName
                    + File.separator
                    + idFileName;
            // Only the text-file read reports absence as null; a missing hidden file reads as ''
            // and decryptSafe turns that into null.
            if (writeIfNotExist && !new File(absPath).exists())
                return null;
            str = writeIfNotExist ? readFile(absPath) : decryptSafe(readFile(absPath));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns '' when an exception was caught before str was assigned.
        return str;
    }

    /**
     * 将id写到txt文件
     */
    private static void writeIdFile(String value, int... slotId) {
        String fileName = slotId.length != 0 ? sentFileName : entFileName;
        String parent = Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().toString()
                + File.separator
                + folderName
                + File.separator
                + fileName : Environment.getDownloadCacheDirectory()
                .toString()
                + File.separator
                + folderName
                + File.separator
                + fileName;
        try {
            File file = new File(parent);
            // An existing file is first renamed to a timestamp name in the same folder and
            // deleted; the write below runs only when the original path is then free.
            if (file.exists()) {
                String newPath = file.getParent() + File.separator
                        + System.currentTimeMillis();
                File newFile = new File(newPath);
                file.renameTo(newFile);
                newFile.delete();
            }
            if (!file.exists()) {
                new File(file.getParent()).mkdirs();
                file.createNewFile();
                FileOutputStream fos = new FileOutputStream(file);
                // getBytes uses the platform default charset, UTF-8 on Android, which matches the
                // UTF-8 decoding in readFile.
                fos.write(value.getBytes());

                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String readFile(String path) {
        try {
            File file = new File(path);
            if (file.exists()) {
                FileInputStream inputStream = new FileInputStream(file);
                // available() is taken as the file size, so the whole file is read in a single
                // call.
                byte[] bytes = new byte[inputStream.available()];
                inputStream.read(bytes);
                String s = new String(bytes, "utf-8");
                inputStream.close();
                return s;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing file and a read error both give ''.
        return "";
    }

    /**
     * @param fileOrFolder 递归删除文件,传入File对象可删除文件或者目录下的文件
     */
    public static void deleteFiles(boolean deleteAll, File fileOrFolder) {
        if (fileOrFolder.isDirectory()) {
            File[] files = fileOrFolder.listFiles();
            for (int i = 0; i < files.length; i++) {
                File f = files[i];
                //TODO 如果为false只删除名称以'dk-'或'tsk-'开头的文件或文件夹
                if (deleteAll) {
                    deleteFiles(deleteAll, f);
                } else {
                    // With deleteAll false only entries named 'dk-' or 'tsk-' are chosen, and
                    // inside a chosen directory deleteAll stays false, so nested entries need
                    // those prefixes too. Directories themselves are never removed, only the files
                    // in them.
                    if (f.getName().startsWith("dk-") || f.getName().startsWith("tsk-")) {
                        deleteFiles(deleteAll, f);
                    }
                }
            }
        } else if (fileOrFolder.exists()) {
            fileOrFolder.delete();
        }
    }

    /**
     * Appends padding until the length reaches modBytes, e.g. 'abc' with 16 and '0' gives 'abc'
     * plus thirteen zeros. A source already at least modBytes long is returned unchanged, so a
     * longer key is not cut.
     */
    private static String padString(String source, int modBytes, String padding) {
        String paddingStr = source;
        int strLen = source.length();
        if (strLen < modBytes) {
            strLen = modBytes - strLen;

            while (strLen > 0) {
                StringBuffer strBuf = new StringBuffer();
                strBuf.append(paddingStr).append(padding);
                paddingStr = strBuf.toString();

                strLen = modBytes - paddingStr.length();
            }
        }

        return paddingStr;
    }

    private static byte[] encrypt(String value, String key, int cipherMode)
            throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        // Short keys are padded to 16 characters, the AES-128 key length.
        key = padString(key, blockSize, padChar);
        // buildTransformation has to run before useIv is read below, because it sets that shared
        // flag for the chosen mode.
        Cipher cipher = Cipher.getInstance(buildTransformation(cipherMode));
        SecretKeySpec keySpec = new SecretKeySpec(key.getBytes(), algorithm);
        IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
        if (!useIv)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        else
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);

        byte[] b = cipher.doFinal(value.getBytes("utf-8"));
        // The result is Base64 text as bytes, the form decrypt expects as its input.
        return Base64.encode(b, Base64.DEFAULT);
    }

    private static String decrypt(String value, String key, int cipherMode) {
        key = padString(key, blockSize, padChar);
        String result;

        try {
            // The key is encoded as ASCII here and with the default charset in encrypt; both give
            // the same bytes for an ASCII key.
            SecretKeySpec keySpec = new SecretKeySpec(key.getBytes("ASCII"),
                    algorithm);
            Cipher cipher = Cipher.getInstance(buildTransformation(cipherMode));
            IvParameterSpec iv = new IvParameterSpec(ivText.getBytes());
            if (!useIv)
                cipher.init(Cipher.DECRYPT_MODE, keySpec);
            else
                cipher.init(Cipher.DECRYPT_MODE, keySpec, iv);

            // Input is Base64-decoded first; bad Base64, a wrong key or bad padding all end in the
            // catch and yield null.
            byte[] arrayB = Base64.decode(value.getBytes(), Base64.DEFAULT);
            byte[] decValue = cipher.doFinal(arrayB);

            result = new String(decValue, "utf-8");
        } catch (Exception e) {
            result = null;
        }

        return result;
    }

    /**
     * commit writes synchronously, and its boolean result is ignored.
     */
    private static void storeInPrefs(Context ctx, String value) {
        ctx.getSharedPreferences(prefsName, 0).edit()
                .putString(prefsKey, value).commit();
    }

    /**
     * Runs encrypt, not decrypt, in mode 0 (AES/ECB) and returns the Base64 text; null input or
     * any failure gives null.
     */
    private static String decryptStored(String value) {
        String result = null;
        if (value != null) {
            try {
                result = new String(encrypt(value, prefsKey, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * @param value 加密后的密文
     * @return 原始字符串
     */
    private static String decryptSafe(String value) {
        // Null or empty input returns null without trying to decrypt; decrypt already catches its
        // own errors and returns null.
        String result = null;
        if (!TextUtils.isEmpty(value)) {
            try {
                result = decrypt(value, prefsKey, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 获取设设备唯一编号
     */
    public static String getSuffixedId(Context context) {
        // Slot argument 1 makes resolveDeviceId use the sentnumber.txt file, so this id can differ
        // from the one getDeviceId3 uses.
        return hashIdPrefix4(resolveDeviceId(context, 1));
    }

    /**
     * 获取设设备唯一编号
     */
    public static String getPrefixedId(Context context) {
        // Uses the entnumber.txt file like getDeviceId3, but adds no prefix and only one check
        // character.
        return hashIdSuffix1(resolveDeviceId(context));
    }

    /**
     * 获取设备唯一编号5
     */
    public static String getEncodedId(Context context) {
        // Uses the sentnumber.txt file like getSuffixedId, with no prefix and five check
        // characters.
        return hashIdSuffix5(resolveDeviceId(context, 1));
    }

    private static String hashIdSuffix1(String uuid) {
        // The salted digest of the first digest contributes only its first character, which is
        // appended to the first digest.
        String firstMd5 = Md5Utils.md5(uuid).toLowerCase();
        String secondMd5 = Md5Utils.md5(firstMd5 + hashSalt).toLowerCase();
        return firstMd5 + secondMd5.substring(0, 1);
    }

    private static String hashIdPrefix3(String uuid) {
        String firstMd5 = Md5Utils.md5(uuid).toLowerCase();
        String secondMd5 = Md5Utils.md5(firstMd5 + hashSalt).toLowerCase();
        // Same scheme as hashIdSuffix1, with the 'and' prefix and three check characters.
        return idPrefix + firstMd5 + secondMd5.substring(0, 3);
    }

    private static String hashIdPrefix4(String uuid) {
        String firstMd5 = Md5Utils.md5(uuid).toLowerCase();
        String secondMd5 = Md5Utils.md5(firstMd5 + hashSalt).toLowerCase();
        // Same scheme with the 'and' prefix and four check characters.
        return idPrefix + firstMd5 + secondMd5.substring(0, 4);
    }

    private static String hashIdSuffix5(String uuid) {
        String firstMd5 = Md5Utils.md5(uuid).toLowerCase();
        String secondMd5 = Md5Utils.md5(firstMd5 + hashSalt).toLowerCase();
        // Same scheme without a prefix and with five check characters.
        return firstMd5 + secondMd5.substring(0, 5);
    }

    /**
     * 系统获取的设备号，获取不到时返回空字符串
     */
    public static String getTelephonyId(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        String id = null;
        try {
            // getDeviceId throws SecurityException without the phone-state permission; id then
            // stays null and ANDROID_ID is used instead.
            id = telephonyManager.getDeviceId();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (id == null) {
            id = Settings.Secure.getString(context.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        // Gives a non-null result, so callers can concatenate it and call startsWith on it.
        if (TextUtils.isEmpty(id)) {
            id = "";
        }

        return id;
    }

    /**
     * Folder under external storage or the download cache that holds the plain text id files.
     */
    private static final String folderName = "SelteRixENT";
    private static final String entFileName = "entnumber.txt";
    private static final String sentFileName = "sentnumber.txt";
    /**
     * Relative folder of the encrypted hidden id file, joined to the storage root in readIdFile.
     */
    private static final String cachePath = "data/.cache/.1270f37f6c8";
    private static final String hiddenDirName = ".touchspriteent";
    /**
     * Also serves as the AES key for the hidden file, padded to 16 characters before use.
     */
    private static final String prefsKey = "KEY_PLACEHOLDER";
    private static final String prefsName = "deviceid_params";
    private static final String hashSalt = "SALT_PLACEHOLDER";
    /**
     * Used as the IV only for CBC, CFB and OFB; mode 0, the only mode called here, ignores it.
     */
    private static String ivText = "1234567890123456";
    private static String algorithm = "AES";
    /**
     * transformation and useIv are shared mutable state written by buildTransformation and read by
     * encrypt and decrypt right after.
     */
    private static String transformation = "";
    private static boolean useIv = false;
    private static String padding = "PKCS5Padding";
    private static int blockSize = 16;
    private static String padChar = "0";
    private static final String idPrefix = "and";

    /**
     * Maps 0 to 3 to ECB, CBC, CFB and OFB with PKCS5 padding and sets useIv false only for ECB;
     * any other mode leaves both static fields as the previous call set them.
     */
    private static String buildTransformation(int mode) {
        switch (mode) {
            case 0:
                useIv = false;
                transformation = algorithm + "/" + CipherMode.ECB.key() + "/"
                        + padding;
                break;
            case 1:
                useIv = true;
                transformation = algorithm + "/" + CipherMode.CBC.key() + "/"
                        + padding;
                break;
            case 2:
                useIv = true;
                transformation = algorithm + "/" + CipherMode.CFB.key() + "/"
                        + padding;
                break;
            case 3:
                useIv = true;
                transformation = algorithm + "/" + CipherMode.OFB.key() + "/"
                        + padding;
                break;
        }

        return transformation;
    }
}
