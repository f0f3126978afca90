package com.selterix.baselib.bean;

import java.util.HashMap;

/**
 * A showUI result in table form: the values under "type_id" keys.
 */
public class ShowUIReturnTable {

    private int ret;
    private String rettype;
    /**
     * Keys join a widget's type and id with an underscore, as in type_id.
     */
    private HashMap<String, String> input;

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setRettype(String rettype) {
        this.rettype = rettype;
    }

    public void setInput(HashMap<String, String> input) {
        this.input = input;
    }
}
