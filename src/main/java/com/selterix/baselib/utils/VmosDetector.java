/*
 * Reports whether the device model, cached under PRODUCT_TYPE through ConfigManager, is "vmos" in
 * any letter case. The first call stores Build.MODEL, and later calls use that cached text.
 */
package com.selterix.baselib.utils;

import android.os.Build;
import android.text.TextUtils;

/**
 * VMOS检测工具类
 */
public class VmosDetector {

    public static final String PRODUCT_TYPE_KEY = "PRODUCT_TYPE";
    public static final String VMOS_NAME = "vmos";

    /**
     * 检测当前环境是否为VMOS虚拟机
     * 
     * @return true 为VMOS虚拟机环境，false 为真实设备
     */
    public static boolean isVmos() {
        // 从缓存中获取产品类型
        String productType = ConfigManager.getInstance().getString(PRODUCT_TYPE_KEY, "", false);
        
        // The false argument keeps the key in ConfigManager's main store. A missing key reads back
        // as empty text, which is replaced here.
        if (TextUtils.isEmpty(productType)) {
            // 获取产品类型信息
            productType = Build.MODEL;
            // 缓存当前产品类型
            ConfigManager.getInstance().putString(PRODUCT_TYPE_KEY, productType, false);
        }
        
        // Example: model "VMOS" lowercases to "vmos" and gives true.
        return VMOS_NAME.equals(productType.toLowerCase());
    }

    /**
     * 检测并缓存结果
     * 可用于初始化时预加载VMOS状态
     */
    public static void cacheVmosState() {
        isVmos(); // 这会触发检测并缓存结果
    }
}
