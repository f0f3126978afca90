package com.selterix.baselib.bean;

import java.util.List;

/**
 * A showUI result in array form: the values in widget order.
 */
public class ShowUIReturnArray {

    private int ret;
    private String rettype;
    /**
     * Values follow the widgets' order, so index i belongs to the i-th widget.
     */
    private List<String> input;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRettype(String rettype) {
        this.rettype = rettype;
    }

    public void setInput(List<String> input) {
        this.input = input;
    }
}
