package com.selterix.baselib.bean;

/**
 * One row of a ComboBox's drop-down list.
 */
public class ListPopupWindowBean {

    private String title;
    /**
     * False on a new row; true only once setCheck(true) marks the row as chosen.
     */
    private boolean check;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
