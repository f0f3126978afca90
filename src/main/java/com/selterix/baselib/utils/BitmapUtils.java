package com.selterix.baselib.utils;

import android.graphics.Bitmap;

public class BitmapUtils {

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        if (bitmap == null || scale <= 0 || scale == 1) {
            return bitmap;
        }
        // Each side is at least 1 pixel: 3 px at 0.1 rounds to 0 and becomes 1.
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
