package com.selterix.baselib.utils;

import android.graphics.Bitmap;

/**
 * Wraps each loaded bitmap in a RoundedBitmap using the radius given to the constructor.
 */
public class RoundCornerBitmapDisplayer extends com.e.a.b.c.e_2 {

	public RoundCornerBitmapDisplayer(int cornerRadius) {
		super(cornerRadius);
	}

	@Override
	public void a(Bitmap bitmap, com.e.a.b.e.a_2 imageAware, com.e.a.b.a.g loadedFrom) {
		imageAware.a(new RoundedBitmap(bitmap, b));
	}

}
