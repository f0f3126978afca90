package com.dalvarel.android.widget.camera;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dalvarel.android.R;
import com.dalvarel.android.activity.Activity_ZXing;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;

/**
 * Runs the scan: asks the camera for preview frames, decodes each on a decode thread, and hands
 * the first code found to the activity.
 */
public class CaptureHandler extends Handler {

    /**
     * decodeMode bits: 1D barcodes, QR codes.
     */
    public static final int BARCODE_MODE = 0x100;
    /**
     * The bits combine: BARCODE_MODE | QRCODE_MODE reads both kinds. With neither bit set, the
     * format set is empty.
     */
    public static final int QRCODE_MODE = 0x200;

    private final Activity_ZXing activity;
    private final CameraManager cameraManager;
    private final DecodeThread decodeThread;
    /**
     * True while a frame request is outstanding, so restart_preview cannot queue a second one.
     */
    private boolean decoding;

    public CaptureHandler(Activity_ZXing activity, CameraManager cameraManager, int decodeMode) {
        // Uses the main looper, so results reach the activity on the UI thread.
        super(Looper.getMainLooper());
        this.activity = activity;
        this.cameraManager = cameraManager;
        decodeThread = new DecodeThread(activity, decodeMode);
        decodeThread.start();
        // The preview must be running before the first request, because requestPreviewFrame
        // ignores calls made without one.
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.restart_preview) {
            restartPreviewAndDecode();
        } else if (message.what == R.id.decode_succeeded) {
            decoding = false;
            // Decoding stays stopped until restart_preview arrives. The activity decides whether
            // to scan again.
            activity.handleDecodeResult((Result) message.obj, message.getData());
        } else if (message.what == R.id.decode_failed) {
            // A miss asks straight away for the next frame, and decoding stays true.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    public void quitSynchronously() {
        cameraManager.stopPreview();
        // Stopping the preview first means no new frames reach the decode thread while it quits.
        Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
        try {
            // Waits at most 500 ms, so the thread may still be running afterwards.
            decodeThread.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // Drops results queued before the quit, so none reach the activity after shutdown.
        removeMessages(R.id.decode_succeeded);
        removeMessages(R.id.decode_failed);
    }

    private void restartPreviewAndDecode() {
        if (!decoding) {
            decoding = true;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.decode);
        }
    }

    /**
     * The thread that decodes the preview frames.
     */
    private static final class DecodeThread extends Thread implements Handler.Callback {
        private final Activity_ZXing activity;
        /**
         * Used only on the decode thread and reset after every frame.
         */
        private final MultiFormatReader reader = new MultiFormatReader();
        private Handler handler;

        DecodeThread(Activity_ZXing activity, int decodeMode) {
            this.activity = activity;
            Set<BarcodeFormat> formats = EnumSet.noneOf(BarcodeFormat.class);
            if ((decodeMode & BARCODE_MODE) != 0) {
                formats.addAll(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_13,
                        BarcodeFormat.EAN_8, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                        BarcodeFormat.CODE_128, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
            }
            if ((decodeMode & QRCODE_MODE) != 0) {
                formats.add(BarcodeFormat.QR_CODE);
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
            // Decoded text is read as UTF-8.
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
            reader.setHints(hints);
        }

        synchronized Handler getHandler() {
            // Blocks the caller until run() has created the handler. Returns null if interrupted
            // while waiting.
            while (handler == null) {
                try {
                    wait();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return null;
                }
            }
            return handler;
        }

        @Override
        public void run() {
            Looper.prepare();
            synchronized (this) {
                handler = new Handler(Looper.myLooper(), this);
                // Wakes any waiting getHandler callers. The handler must exist before Looper.loop
                // blocks this thread.
                notifyAll();
            }
            Looper.loop();
        }

        @Override
        public boolean handleMessage(Message message) {
            if (message.what == R.id.decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.quit) {
                // Ends Looper.loop, and with it the thread.
                Looper.myLooper().quit();
            }
            return true;
        }

        /**
         * The frame is turned upright first, as the preview shows it, so that the activity's crop
         * rectangle applies to it.
         */
        private void decode(byte[] data, int width, int height) {
            // Only the first width × height bytes, the luminance plane, are used.
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Rotates 90° clockwise: pixel (x, y) moves to row x, column height−1−y. For
                    // example, with width 4 and height 3, (0,0) lands at index 2, the top right.
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            int frameWidth = height;
            int frameHeight = width;
            Rect crop = activity.getCropRect();
            // A crop that overruns the rotated frame falls back to the whole frame.
            if (crop == null || crop.right > frameWidth || crop.bottom > frameHeight) {
                crop = new Rect(0, 0, frameWidth, frameHeight);
            }
            Handler result = activity.getHandler();
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(rotated, frameWidth, frameHeight,
                        crop.left, crop.top, crop.width(), crop.height(), false);
                Result raw = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                // A null handler means the activity is gone, and the result is dropped.
                if (result != null) {
                    Message message = Message.obtain(result, R.id.decode_succeeded, raw);
                    // An empty bundle, so the activity never receives null data.
                    message.setData(new Bundle());
                    message.sendToTarget();
                }
            } catch (ReaderException | IllegalArgumentException e) {
                if (result != null) {
                    Message.obtain(result, R.id.decode_failed).sendToTarget();
                }
            } finally {
                // Clears the state that decodeWithState keeps between frames.
                reader.reset();
            }
        }
    }
}
