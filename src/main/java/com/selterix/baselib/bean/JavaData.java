package com.selterix.baselib.bean;

/**
 * Data passed between the script engine and the UI.
 */
public class JavaData {

    /**
     * One engine reply or event. width and height stay null when the reply carries no size.
     */
    public static class Bean {
        public long type;
        public String msg1;
        public boolean flag;
        /**
         * Integer rather than int, so null can mean "no size" as distinct from 0.
         */
        public Integer width;
        public Integer height;
    }
}
