package com.selterix.baselib.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public class DisplayUtils {

    /**
     * The picture at path, scaled; null when there is none.
     */
    public static Drawable getScaledDrawable(Resources resources, String path, float scale) {
        // decodeFile gives null for a missing or undecodable file, and that null is returned as
        // is.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // A scale of 1, 0 or below keeps the bitmap's own size.
        return new BitmapDrawable(resources, BitmapUtils.scaleBitmap(bitmap, scale));
    }
}
