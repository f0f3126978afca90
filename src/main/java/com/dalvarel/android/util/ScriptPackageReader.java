/*
 * Reads a script package file. The file holds a 4-byte "tsep" tag, a 2-byte little-endian version
 * that must be 1, and then a table of 20-byte entry headers, each pointing at a data range in the
 * same file. readEntries builds the table and readEntryContent reads one entry's bytes as text.
 * readScriptFromPackage first tries each "dse" entry through CryptoUtils.decryptVerifyResponse and
 * returns the first non-empty result. Failing that, it returns the plain text of the first "des"
 * entry, or "" if there is none.
 */
package com.dalvarel.android.util;

import android.text.TextUtils;

import com.selterix.baselib.utils.AppLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

public class ScriptPackageReader {
    static String logTag = "";

    /**
     * 文件头(20bytes):type[3] + pass[1] + dataNum[4] + start[4] + end[4] + dataLen[4]
     *
     * @param bb 字节数组
     * @return 文件头对象
     */
    public static DataTableInfo parseHeader(byte[] bb) {
        // The header integers sit at fixed offsets in little-endian order. For example, bytes 40
        // 00 00 00 at offset 8 give start = 64.
        ByteBuffer byteBuffer = ByteBuffer.wrap(bb).order(ByteOrder.LITTLE_ENDIAN);
        DataTableInfo dataTableInfo = new DataTableInfo();
        dataTableInfo.type = new String(bb, 0, 3);
        dataTableInfo.pass = bb[3];
        dataTableInfo.dataNum = byteBuffer.getInt(4);
        dataTableInfo.start = byteBuffer.getInt(8);
        dataTableInfo.end = byteBuffer.getInt(12);
        dataTableInfo.dataLen = byteBuffer.getInt(16);
        return dataTableInfo;
    }

    /**
     * 根据文件头读文件内容
     *
     * @param dataTableInfo 文件头
     * @param filename      文件名
     * @return 文件内容
     */
    public static String readEntryContent(DataTableInfo dataTableInfo, String filename) {
        File file = new File(filename);
        FileInputStream fis = null;
        byte[] buffer = null;
        String content = null;
        try {
            fis = new FileInputStream(file);
            // The data begins start bytes into the file and runs for dataLen bytes, decoded in the
            // default charset. Any exception, including a negative dataLen, yields "" rather than
            // null.
            fis.skip(dataTableInfo.start);

            buffer = new byte[dataTableInfo.dataLen];
            fis.read(buffer);
            content = new String(buffer);
            return content;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return "";
    }

    /**
     * 读取文件内容
     *
     * @param jsPackageName 文件名
     * @return 文件内容
     */
    public static String readScriptFromPackage(String jsPackageName) {
        String content = "";
        List<DataTableInfo> entries = readEntries(jsPackageName);
        System.out.println("lenth = " + entries.size());
        for (int i = 0; i < entries.size(); i++) {
            if ("dse".equalsIgnoreCase(entries.get(i).type)) {
                // Creating a new CryptoUtils for each entry gives every entry its own aesKey
                // state.
                CryptoUtils mysteriousUtils = new CryptoUtils();
                String jsonStr = readEntryContent(entries.get(i), jsPackageName);
                String result = mysteriousUtils.decryptVerifyResponse(jsonStr);
                AppLogger.e(logTag, result);
                if (!TextUtils.isEmpty(result)) {
                    return result;
                }
            }
        }
        // This fallback runs when no dse entry decrypts to a non-empty script: the first des entry
        // is returned without decryption.
        for (int i = 0; i < entries.size(); i++) {
            if ("des".equalsIgnoreCase(entries.get(i).type)) {
                content = readEntryContent(entries.get(i), jsPackageName);
                break;
            }
        }
        return content;
    }

    /**
     * 读文件
     *
     * @param filename 文件名
     * @return 文件头对象集合
     */
    public static List<DataTableInfo> readEntries(String filename) {
        // An unreadable file, a wrong tag or a version other than 1 yields an empty list rather
        // than an exception.
        List<DataTableInfo> dataTableInfos = new ArrayList<>();
        File file = new File(filename);
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(file);
            byte[] bb;
            bb = new byte[4];
            fis.read(bb);
            System.out.println(new String(bb));
            if (new String(bb).equalsIgnoreCase("tsep")) {

                bb = new byte[2];
                short ver = 0;
                fis.read(bb);
                ByteBuffer versionBuffer = ByteBuffer.wrap(bb).order(ByteOrder.LITTLE_ENDIAN);
                ver = versionBuffer.getShort();
                if (ver == 1) {

                    bb = new byte[20];
                    // Headers are read 20 bytes at a time until end of file. The known types des,
                    // DIR, FIL, ste and dse are collected. An END header is added and stops the
                    // scan. Any other type returns the headers gathered so far, without that
                    // header.
                    while (fis.read(bb) != -1) {
                        System.out.println(new String(bb, 0, 3));
                        if (!"des".equalsIgnoreCase(new String(bb, 0, 3))
                                && !"DIR".equalsIgnoreCase(new String(bb, 0, 3))
                                && !"FIL".equalsIgnoreCase(new String(bb, 0, 3))
                                && !"ste".equalsIgnoreCase(new String(bb, 0, 3))
                                && !"dse".equalsIgnoreCase(new String(bb, 0, 3))) {
                            if ("END".equalsIgnoreCase(new String(bb, 0, 3))) {
                                DataTableInfo dataTableInfo = parseHeader(bb);
                                dataTableInfos.add(dataTableInfo);
                                break;
                            } else {
                                return dataTableInfos;
                            }
                        }

                        DataTableInfo dataTableInfo = parseHeader(bb);
                        dataTableInfos.add(dataTableInfo);
                    }

                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return dataTableInfos;
    }
}
