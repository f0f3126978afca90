/*
 * Names of the widget kinds that the window's description can use.
 */
package com.selterix.baselib.utils;

public enum WidgetType {
    Label,
    TextArea,
    Edit,
    RadioGroup,
    CheckBoxGroup,
    ComboBox,
    Image,
    Line,
    Web,
    Switch;

    /**
     * Matches the exact, case-sensitive constant name, such as "ComboBox". Unlike valueOf, it
     * returns null for an unknown or null name instead of throwing.
     */
    public static WidgetType fromTypeName(String name) {
        WidgetType[] types;
        int length = (types = values()).length;

        for (int i = 0; i < length; ++i) {
            WidgetType type = types[i];
            if (type.toString().equals(name)) {
                return type;
            }
        }

        return null;
    }
}
