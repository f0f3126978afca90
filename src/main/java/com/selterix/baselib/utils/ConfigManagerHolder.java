/*
 * Holds the single ConfigManager, created when this class first loads.
 */
package com.selterix.baselib.utils;

public class ConfigManagerHolder {
    static ConfigManager instance = new ConfigManager();
}
