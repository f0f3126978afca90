package com.lzy.okgo.model;

/**
 * Stand-in for OkGo 3's Progress: how much of the download has arrived, 0 to 1.
 */
public class Progress {

    /**
     * Only fraction here; OkGo's Progress also carries sizes and speed.
     */
    public float fraction;
}
