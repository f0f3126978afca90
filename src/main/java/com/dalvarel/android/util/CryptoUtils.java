/*
 * Decrypts a script payload that is bound to this device. decryptVerifyResponse parses the JSON
 * envelope and RSA-decrypts its key field with an embedded public key. It then AES-decrypts that
 * result with a key built from the device id and stores the outcome in aesKey. aesDecryptBase64
 * uses that stored key to decrypt the Base64 data field. When the envelope carries an md5 field,
 * the decrypted text is returned only if its MD5 matches the RSA-decrypted md5 value.
 */
package com.dalvarel.android.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Base64;

import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.JsonUtils;
import com.selterix.baselib.utils.Md5Utils;
import com.dalvarel.android.bean.JsonVerifyInquire;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

@SuppressLint("DefaultLocale")
public class CryptoUtils {
    /**
     * log标签
     */
    protected static final String logTag = "MysteriousUtils";
    /**
     * Uppercase digit table used by hexToBytes. A digit's index in this string is its value, so
     * lowercase letters are not found in it.
     */
    private static String hexDigits = "0123456789ABCDEF";
    /**
     * Holds the AES key that decryptVerifyResponse recovers and aesDecryptBase64 reads. It stays
     * null until decryptVerifyResponse sets it, so on each instance the key must be recovered
     * before any data is decrypted.
     */
    private byte[] aesKey;

    /**
     * AES解密
     *
     * @param data 待解密数据
     * @param key  AES密钥
     * @return 解密后的数据
     */
    public static byte[] aesDecrypt(byte[] data, byte[] key) {
        // ECB mode decrypts each 16-byte block independently. The key must be 16, 24 or 32 bytes
        // long, or init throws InvalidKeyException. That exception and every other caught checked
        // exception end in a null return rather than a throw.
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/ZeroBytePadding");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] outData = cipher.doFinal(data);
            new String(outData);
            return outData;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 16进制字符串转字节数组
     *
     * @param hex 16进制字符串
     * @return 字节数组
     */
    public static byte[] hexToBytes(String hex) {
        // Each output byte takes two characters, so an odd trailing character is dropped: "A1F"
        // gives one byte. For example, "1F" maps to indexes 1 and 15, and (1 << 4) | 15 gives
        // 0x1F.
        int res = hex.length() / 2;
        byte[] result = new byte[res];
        for (int i = 0; i < result.length; i++) {
            int src0 = hexDigits.indexOf(hex.charAt(i * 2));
            int src1 = hexDigits.indexOf(hex.charAt(i * 2 + 1));
            result[i] = (byte) ((byte) (src0 << 4) | (byte) src1);
        }
        return result;
    }

    /**
     * 将json格式的字符串解码
     *
     * @param jsonEntryStr json格式的字符串
     * @return 解码后的数据
     */
    @SuppressLint("DefaultLocale")
    public String decryptVerifyResponse(String jsonEntryStr) {
        JsonVerifyInquire jsonVerifyInquire = null;
        try {
            jsonVerifyInquire = JsonUtils.fromJson(jsonEntryStr,
                    JsonVerifyInquire.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] desKeyByte = null;

        // A non-empty md5 field selects the first embedded public key and, further down, an
        // integrity check. Otherwise the second key is used and the decrypted script is returned
        // unchecked. In both cases the key field is RSA-decrypted into a still AES-encrypted key.
        if (!TextUtils.isEmpty(jsonVerifyInquire.getMd5())) {
            desKeyByte = rsaDecrypt(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzwyG5Ag2AnoAab+87ZJS\r" +
                            "/h7Jh4ZyIgH3JTbQTW1nsxuP/dNpa0uHqNkFjgN6QETVin3WTP/nTQt0PqKlJn9T\r" +
                            "b8O8R+0iP1pGtacENd8iiUoNc1ts8Pu29IyFrQTnT+CG2eb4EVVNSwYXKyQeQirL\r" +
                            "ohNDE5ld+dnjQlMDcKZCdlveb6T722qJ6pYSvxi7D5yVCdaAmHCXzNEWpYizon5d\r" +
                            "xDJlhXZsyTPJmkvYWaxkhK0oIU4Sb/cJBLgBT9VmQGLuCNK3UzZmR7rzoHj70aVD\r" +
                            "c9nKSUu7RD9chYWJaz61dehfgG8eNF6kOSnW83J+4dPi6miEsGcN/5PTM+MX/ddm\r" +
                            "iQIDAQAB",
                    jsonVerifyInquire.getKey());

        } else {
            desKeyByte = rsaDecrypt(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAxHC5suX8aH0gYr6TVSFr\r" +
                            "QQoJBsChjBtdU5FPt0dGiRwKFLl/OmabYYs6hsBAhCefLwa3PUt4stj9/L8FbTPC\r" +
                            "T9x0nWV3Mf9TlQypd1rG8rtEl1z/LY30SA8O3sx3Lof0gSFtWezenLkM/+g9EpKV\r" +
                            "nqMhPa9o/FKDklnWXwIvC7BHBkfBmN70tO7+G9f515zw3uyD3PJSEYPXLfXHzHDk\r" +
                            "o+TpyJs2hXny209hZJ/JgQtphj6PB8TmmV9OK7MCKfiVnUvJoVHX9CeIGz4mt7uU\r" +
                            "c312wOVLvM02LGm6t5z0ZUYk+GuzeKTYGibhrZb4nmg9pjRt/xgHq//kNgThXXyb\r" +
                            "RwIDAQAB",
                    jsonVerifyInquire.getKey());
        }

        // The device key is the unique device id read as hex. It is uppercased because hexToBytes
        // knows only uppercase digits. Its byte length is half the id's length and must be a valid
        // AES size, or aesDecrypt returns null.
        byte[] aesKey = hexToBytes(
                DeviceIdUtils.getUniqueDeviceId().toUpperCase());
        try {
            // The RSA output is AES-encrypted under the device key. The decrypted key is kept in
            // the field because aesDecryptBase64 reads it from there, so this step must come
            // before the data is decrypted.
            this.aesKey = aesDecrypt(desKeyByte, aesKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String scriptStr = aesDecryptBase64(jsonVerifyInquire.getData());

        // The md5 field is RSA-decrypted with the same first key and compared with the MD5 of the
        // decrypted script. A mismatch or a null local digest turns the result into "", which
        // readScriptFromPackage treats as failure.
        if (!TextUtils.isEmpty(jsonVerifyInquire.getMd5())) {
            // 本地计算的MD5与解密出的MD5比较
            String remoteMd5 = new String(rsaDecrypt(
                    "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAzwyG5Ag2AnoAab+87ZJS\r" +
                            "/h7Jh4ZyIgH3JTbQTW1nsxuP/dNpa0uHqNkFjgN6QETVin3WTP/nTQt0PqKlJn9T\r" +
                            "b8O8R+0iP1pGtacENd8iiUoNc1ts8Pu29IyFrQTnT+CG2eb4EVVNSwYXKyQeQirL\r" +
                            "ohNDE5ld+dnjQlMDcKZCdlveb6T722qJ6pYSvxi7D5yVCdaAmHCXzNEWpYizon5d\r" +
                            "xDJlhXZsyTPJmkvYWaxkhK0oIU4Sb/cJBLgBT9VmQGLuCNK3UzZmR7rzoHj70aVD\r" +
                            "c9nKSUu7RD9chYWJaz61dehfgG8eNF6kOSnW83J+4dPi6miEsGcN/5PTM+MX/ddm\r" +
                            "iQIDAQAB", jsonVerifyInquire.getMd5()));
            boolean md5Bool = false;
            String localMd5Str = Md5Utils.md5(scriptStr);
            if (localMd5Str != null) {
                if (localMd5Str.equals(remoteMd5)) {
                    md5Bool = true;
                }
            }
            if (md5Bool) {
                return scriptStr;
            } else {
                scriptStr = "";
            }
        }
        return scriptStr;
    }

    /**
     * rsa解密
     *
     * @param pubKeyStr         公钥
     * @param encryptedBase64Str 加密的数据
     * @return 解密后的数据
     */
    public byte[] rsaDecrypt(String pubKeyStr, String encryptedBase64Str) {
        // The key text is Base64 of an X.509 SubjectPublicKeyInfo structure, the form
        // X509EncodedKeySpec expects.
        byte[] pubKeyByte = Base64.decode(pubKeyStr, Base64.DEFAULT);
        byte[] aesKeyByte = Base64.decode(encryptedBase64Str, Base64.DEFAULT);

        X509EncodedKeySpec keySpec = new X509EncodedKeySpec(pubKeyByte);
        KeyFactory keyFactory = null;
        try {
            // If no RSA KeyFactory is available, the method returns null at once. A key that does
            // not parse surfaces later from generatePublic as InvalidKeySpecException.
            keyFactory = KeyFactory.getInstance("RSA");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "NoSuchAlgorithmException");
            return null;
        }
        try {
            PublicKey publicKey = keyFactory
                    .generatePublic(keySpec);

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            // Decrypting with a public key undoes an operation made with the matching private key.
            // Data not produced by that private key fails the PKCS#1 padding check, and the method
            // then logs BadPaddingException and returns null.
            cipher.init(Cipher.DECRYPT_MODE, publicKey);

            byte[] result = cipher.doFinal(aesKeyByte);
            return result;
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "NoSuchAlgorithmException");
        } catch (InvalidKeySpecException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "InvalidKeySpecException");
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "NoSuchPaddingException");
        } catch (InvalidKeyException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "InvalidKeyException");
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "IllegalBlockSizeException");
        } catch (BadPaddingException e) {
            e.printStackTrace();
            AppLogger.e(logTag, "BadPaddingException");
        }
        return null;
    }

    /**
     * AES解密
     *
     * @param base64Str 待解密数据
     * @return 解密后的数据
     */
    @SuppressLint("InlinedApi")
    public String aesDecryptBase64(String base64Str) {
        // The decoded bytes are cut into 16-byte blocks. Each block is decrypted separately with
        // the stored aesKey and appended as text in the platform default charset. Bytes past the
        // last full block are skipped: 40 decoded bytes give 2 blocks, and the final 8 bytes are
        // ignored. Empty input yields "".
        String result = "";

        byte[] encrypted = Base64.decode(base64Str, Base64.DEFAULT);
        int blockNums = encrypted.length / 16;
        for (int i = 0; i < blockNums; i++) {
            byte[] allTmps = Arrays.copyOfRange(encrypted, i * 16, i * 16 + 16);

            result += new String(aesDecrypt(allTmps, aesKey));
        }
        return result;
    }
}
