package com.selterix.baselib.bean;

import java.util.List;

/**
 * A script's showUI window, as its JSON gives it: the window's style, buttons and title, and
 * its widgets, on one page (views) or several (pages).
 */
public class JsonShowUiBean {

    private String pagetype;
    private String style;
    private String align;
    private String pagenumtype;
    private String bg;
    private String okname;
    private String cancelname;
    private String btnbkcolor;
    private String bgcolor;
    private String rettype;
    private String title;
    private String titles;
    private String config;
    /**
     * Defaults to 0 when absent, as do timer, width and height.
     */
    private int selpage;
    private int timer;
    /**
     * 18 unless the JSON gives a title size.
     */
    private int titlesize = 18;
    private double width;
    private double height;
    /**
     * views holds a one-page window's widgets, and pages holds one list per page. Either may be
     * null when absent.
     */
    private List<ViewInfo> views;
    private List<List<ViewInfo>> pages;

    public String getPagetype() {
        return pagetype;
    }

    public String getStyle() {
        return style;
    }

    public String getAlign() {
        return align;
    }

    public String getPagenumtype() {
        return pagenumtype;
    }

    public String getBg() {
        return bg;
    }

    public String getOkname() {
        return okname;
    }

    public String getCancelname() {
        return cancelname;
    }

    public String getBtnbkcolor() {
        return btnbkcolor;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getRettype() {
        return rettype;
    }

    public String getTitle() {
        return title;
    }

    public String getTitles() {
        return titles;
    }

    public String getConfig() {
        return config;
    }

    public int getSelpage() {
        return selpage;
    }

    public int getTimer() {
        return timer;
    }

    public int getTitlesize() {
        return titlesize;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public List<ViewInfo> getViews() {
        return views;
    }

    public List<List<ViewInfo>> getPages() {
        return pages;
    }

    /**
     * One widget: its type (Label, Edit, ComboBox ...), its id, text and look, and what the user
     * chose (select, returnStr ...).
     */
    public static class ViewInfo {
        public String type;
        public String id;
        public String text;
        public String size;
        public String color;
        public String align;
        public String valign;
        public String list;
        public String images;
        /**
         * Updated through setSelect as the user chooses, just as text is updated through setText.
         */
        public String select;
        public String oSelect;
        public String source;
        public String dataSource;
        public String data;
        public String rect;
        public String state;
        public String prompt;
        public String kbtype;
        public String src;
        public String url;
        public String returnStr;
        public String returnTextAreaStr;
        public String selectTextAreaStr;
        public int width;
        public int height;
        public int nowrap;
        public int countperline;
        /**
         * Defaults to 1, unlike the other numbers, which default to 0.
         */
        public float scale = 1;
        public boolean secure;
        /**
         * A nested widget, or null when there is none.
         */
        public ViewInfo childView;

        public String getType() {
            return type;
        }

        public String getId() {
            return id;
        }

        public String getSelect() {
            return select;
        }

        public void setSelect(String select) {
            this.select = select;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getReturnStr() {
            return returnStr;
        }

        public String getReturnTextAreaStr() {
            return returnTextAreaStr;
        }

        public String getSelectTextAreaStr() {
            return selectTextAreaStr;
        }

        public ViewInfo getChildView() {
            return childView;
        }

        public int getCountperline() {
            return countperline;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getKbtype() {
            return kbtype;
        }

        public String getPrompt() {
            return prompt;
        }

        public String getSrc() {
            return src;
        }

        public String getUrl() {
            return url;
        }
    }
}
