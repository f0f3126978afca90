package com.selterix.baselib.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

/**
 * Wraps each loaded bitmap in a RoundedDrawable using the radius given to the constructor.
 */
public class RoundCornerBitmapDisplayer extends RoundedBitmapDisplayer {

	public RoundCornerBitmapDisplayer(int cornerRadius) {
		super(cornerRadius);
	}

	@Override
	public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
		imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
	}

}
