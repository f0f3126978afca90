/*
 * Single-method callback through which the window hands back its result string.
 */
package com.selterix.baselib.utils;

public interface DataCallback {
    void data(String value);
}
