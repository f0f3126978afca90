package com.dalvarel.android.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ImageLoaderHelper {
    private static ImageLoaderHelper instance = null;

    private ImageLoaderHelper() {

    }

    /**
     * Synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }

        return instance;
    }

    public void displayImage(String path, ImageView imageView,
                             DisplayImageOptions options) {
        if (options != null)
            ImageLoader.getInstance().displayImage("file://" + path, imageView, options);
        else
            ImageLoader.getInstance().displayImage("file://" + path, imageView);
    }
}
