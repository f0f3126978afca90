package com.selterix.baselib.bean;

/**
 * A HUD command from the script's JSON: the region (wid) and view (vid) it is about, the place
 * (x, y to x1, y1), and the text or image with its look.
 */
public class ShowTextViewBean {

    /**
     * There are no setters or constructor. Every field takes its value only from the JSON read
     * into this bean, and a key missing from the JSON leaves null, 0 or 0.0.
     */
    private String vid;
    private String wid;
    private String path;
    private String text;
    private String align;
    private String textcolor;
    private String backgroundcolor;
    private int x;
    private int y;
    /**
     * x1, y1 are the far corner, not a width and a height.
     */
    private int x1;
    private int y1;
    private int move;
    private int size;
    private int kind;
    private float alpha;
    private float radius;

    public String getVid() {
        return vid;
    }

    public String getWid() {
        return wid;
    }

    public String getPath() {
        return path;
    }

    public String getText() {
        return text;
    }

    public String getAlign() {
        return align;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public String getBackgroundcolor() {
        return backgroundcolor;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getX1() {
        return x1;
    }

    public int getY1() {
        return y1;
    }

    public int getMove() {
        return move;
    }

    public int getSize() {
        return size;
    }

    public int getKind() {
        return kind;
    }

    public float getAlpha() {
        return alpha;
    }

    public float getRadius() {
        return radius;
    }
}
