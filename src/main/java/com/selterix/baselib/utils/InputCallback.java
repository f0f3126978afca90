package com.selterix.baselib.utils;

/**
 * @ClassName: InputCallback
 * @Description: 输入弹框回调
 */
public interface InputCallback {
    /**
     * Receives the entered text as a JSON array string.
     */
    void data(String data);
}
