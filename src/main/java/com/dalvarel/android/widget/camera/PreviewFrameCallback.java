package com.dalvarel.android.widget.camera;

import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;

/**
 * Sends one preview frame to the handler that CameraManager.requestPreviewFrame was given.
 */
class PreviewFrameCallback implements Camera.PreviewCallback {
    final Handler handler;
    final int what;
    final Point resolution;

    PreviewFrameCallback(Handler handler, int what, Point resolution) {
        this.handler = handler;
        this.what = what;
        this.resolution = resolution;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // arg1 and arg2 are the preview size captured when the request was made. The decoder reads
        // them as this frame's width and height.
        handler.obtainMessage(what, resolution.x, resolution.y, data).sendToTarget();
    }
}
