package com.selterix.baselib.bean;

/**
 * A widget's place in a custom layout; isok is set once a rect was read.
 */
public class Position {

    private int x;
    private int y;
    private int w;
    private int h;
    /**
     * Stays false on a new Position, so a read rect can be told apart from the all-zero default.
     */
    private boolean isok;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public boolean isIsok() {
        return isok;
    }

    public void setIsok(boolean isok) {
        this.isok = isok;
    }
}
