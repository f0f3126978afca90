/*
 * Finds the device's local IPv4 address, preferring the eth0 interface over the Wi-Fi connection,
 * and copies the bundled html assets into a target folder unless they are already there. Its
 * static File fields are derived once, at class load, from the App_File_Path setting.
 */
package com.dalvarel.android.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.dalvarel.android.AppApplication;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class WifiFileUtils {
	static final String TAG = "WiFiFileUtils";
	public static String appName = "SelteRix";
	/**
	 * With an empty setting appDir has no parent, so rootDir is null and webDir, resDir and tmpDir
	 * become the relative paths web, res and tmp.
	 */
	public static File appDir = new File(com.selterix.baselib.utils.AppSettings.getString("App_File_Path", ""));
    public static File rootDir = appDir.getParentFile();
    public static File webDir = new File(rootDir, "web");
    public static File resDir = new File(rootDir, "res");
    public static File tmpDir = new File(rootDir, "tmp");

	public static String getLocalIp() {
        String ip = getEthernetIp();
        if (TextUtils.isEmpty(ip)) {
            try {
                WifiManager manager = (WifiManager) AppApplication.getInstance()
                        .getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = manager.getConnectionInfo();
                if (wifiInfo != null && !"0.0.0.0".equals(intToIp(wifiInfo.getIpAddress()))) {
                    ip = intToIp(wifiInfo.getIpAddress());
                }

            } catch (Exception e) {
                e.printStackTrace();
                ip = "";
            }
        }
        return ip;
	}

	/**
	 * Reads the lowest byte as the first octet, so 0x0100A8C0 becomes 192.168.0.1.
	 */
	private static String intToIp(int ipAddress) {
		return (ipAddress & 0xFF) + "." + ((ipAddress >> 8) & 0xFF) + "."
				+ ((ipAddress >> 16) & 0xFF) + "." + (ipAddress >> 24 & 0xFF);
	}

	//从assets目录中复制整个文件夹内容
	public static void copyHtmlAssets(String targetPath) {
		String fileName = "html";
		// The copy is skipped when any entry listed under the html asset folder already exists
		// directly in targetPath.
		if(!containsAssetFile(targetPath,"html")) {
			FileUtils.copyAssetsDir(targetPath, AppApplication.getInstance(), fileName);
		}
	}

	public static boolean containsAssetFile(String path, String fileDir){
		try {
			String[] names = AppApplication.getInstance().getAssets().list(fileDir);
			for (String name: names) {
				System.out.println(name);
				if( new File(path, name).exists()){
					return true;
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static String getEthernetIp() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				// Matches the interface by display name and returns its first non-loopback IPv4
				// address, or "" when none is found or listing fails.
				if (intf.getDisplayName().equals("eth0")) {
					for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
						InetAddress inetAddress = enumIpAddr.nextElement();
						if (inetAddress instanceof Inet4Address && !inetAddress.isLoopbackAddress()) {
							return inetAddress.getHostAddress();
						}
					}
				}
			}
		} catch (SocketException ex) {
			ex.printStackTrace();
		}
		return "";
	}
}
