package com.selterix.baselib.bean;

/**
 * One option of a RadioGroup or CheckBoxGroup: its text, or an image drawn at a scale.
 */
public class Compound {

    /**
     * Fixed at creation. Only text and image can change later.
     */
    private final float scale;
    private String text;
    private String image;

    public Compound(float scale) {
        this.scale = scale;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public float getScale() {
        return scale;
    }
}
