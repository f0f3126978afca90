/*
 * Collects the string names used as keys for device details such as brand, model, OS version,
 * telephony identifiers, network data and battery state. The class holds only constants and has no
 * methods or state.
 */
package com.selterix.baselib.utils;

/**
 * @Cate：设备信息的键
 */

public class DeviceInfoKeys {
    public static final String brandKey = "PhoneBrand";
    public static final String deviceModelKey = "deviceModel";
    public static final String serialNumberKey = "serialNumber";
    public static final String osVersionKey = "osVersion";
    public static final String phoneNumberKey = "PhoneNumber";
    public static final String imeiKey = "IMEI";
    public static final String imsiKey = "IMSI";
    public static final String iccidKey = "ICCID";
    public static final String carrierTypeKey = "CarrierType";
    public static final String wifiNameKey = "WifiName";
    public static final String macAddressKey = "MacAddress";
    public static final String androidIdKey = "AndroidID";
    public static final String carrierNameKey = "CarrierName";
    public static final String batteryStatusKey = "BatteryStatus";
    public static final String tokenKey = "Token";
    public static final String addrKey = "addr";
    /**
     * Unlike the fields above, this is a data value rather than a key name, and it is kept exactly
     * as the literal shown.
     */
    public static final String encodedValue = "YmNkNTkyMDY1NDZkMDA0ZTQyMDIyNTRiMWQxNGUzMzMzOTdkMjA0Yw==";
}
