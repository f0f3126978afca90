package com.dalvarel.android.widget;

/**
 * What an AlertDialog2 shows under its title: a message, an input field, or a list.
 */
public enum AlertType {
    /**
     * TEXT adds nothing beyond the message. Only EDIT and LIST add a view.
     */
    TEXT, EDIT, LIST
}
