/*
 * Holds the single PrefsManager, created when this class first loads.
 */
package com.selterix.baselib.utils;

public class PrefsManagerHolder {
    static PrefsManager instance = new PrefsManager();
}
