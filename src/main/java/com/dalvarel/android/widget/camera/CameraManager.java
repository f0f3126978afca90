package com.dalvarel.android.widget.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Handler;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera for the QR scan: preview on a surface, single preview frames on request, and
 * the torch. Every call is safe while the camera is closed.
 */
public class CameraManager {

    private final Context context;
    private Camera camera;
    private Point cameraResolution;
    /**
     * Makes start and stop idempotent, and allows frame requests only while a preview is running.
     */
    private boolean previewing;

    public CameraManager(Context context) {
        this.context = context;
    }

    public synchronized boolean isOpen() {
        return camera != null;
    }

    public synchronized void openDriver(SurfaceHolder holder) throws IOException {
        // Opens the first back-facing camera, or returns null when the device has none.
        Camera theCamera = Camera.open();
        if (theCamera == null) {
            throw new IOException("No camera");
        }
        theCamera.setPreviewDisplay(holder);
        // Only the preview is shown in portrait. Frames still arrive in landscape, so the decoder
        // rotates them.
        theCamera.setDisplayOrientation(90);
        Camera.Size size = theCamera.getParameters().getPreviewSize();
        cameraResolution = new Point(size.width, size.height);
        // Assigned last, so isOpen turns true only after the whole setup has succeeded.
        camera = theCamera;
    }

    /**
     * The preview size in the camera's own (landscape) frame.
     */
    public Point getCameraResolution() {
        return cameraResolution;
    }

    public synchronized void closeDriver() {
        if (camera != null) {
            camera.release();
            camera = null;
            // Release also ends the preview, so the flag is reset together with it.
            previewing = false;
        }
    }

    public synchronized void startPreview() {
        if (camera != null && !previewing) {
            camera.startPreview();
            previewing = true;
        }
    }

    public synchronized void stopPreview() {
        if (camera != null && previewing) {
            // Clears any pending one-shot request first, so no frame is delivered after the stop.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            previewing = false;
        }
    }

    /**
     * Sends the next preview frame to the handler: message what, with the frame's width and
     * height as arg1 and arg2 and its data as obj.
     */
    public synchronized void requestPreviewFrame(Handler handler, int what) {
        if (camera != null && previewing) {
            // One frame per request. Each further frame needs another call.
            camera.setOneShotPreviewCallback(new PreviewFrameCallback(handler, what, cameraResolution));
        }
    }

    public synchronized void enableTorch() {
        setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
    }

    public synchronized void disableTorch() {
        setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
    }

    private void setFlashMode(String mode) {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            parameters.setFlashMode(mode);
            camera.setParameters(parameters);
        }
    }
}
