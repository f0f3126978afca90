/*
 * Image-loader processor that scales each decoded bitmap by the ViewInfo's scale factor through
 * BitmapUtils.scaleBitmap before it is displayed.
 */
package com.selterix.baselib.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;
import com.selterix.baselib.bean.JsonShowUiBean;

class ScaledBitmapProcessor implements BitmapProcessor {

    final ShowUiWindow owner;
    final JsonShowUiBean.ViewInfo viewInfo;

    ScaledBitmapProcessor(ShowUiWindow owner, JsonShowUiBean.ViewInfo viewInfo) {
        this.owner = owner;
        this.viewInfo = viewInfo;
    }

    @Override
    public Bitmap process(Bitmap bitmap) {
        // scale is read when each bitmap is processed, not when the processor is created.
        return BitmapUtils.scaleBitmap(bitmap, this.viewInfo.scale);
    }
}
