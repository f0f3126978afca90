package com.selterix.baselib.bean;

import java.io.Serializable;

/**
 * A text-overlay command: its type and its value.
 */
public class ShowTypeBean implements Serializable {

    /**
     * Both fields are final, so a command cannot change after it is built.
     */
    private final int type;
    private final String value;

    public ShowTypeBean(int type, String value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }
}
