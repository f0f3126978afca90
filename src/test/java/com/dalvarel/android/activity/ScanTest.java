package com.dalvarel.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceView;
import android.widget.ImageView;

import com.dalvarel.android.AppTestCase;
import com.dalvarel.android.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;

/**
 * Native graphics makes setPixel and compress produce real pixels, which the picture-decoding test
 * needs.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTestCase {

    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the scanner through setup, then drains the main looper so work posted during startup
     * has run before the test goes on.
     */
    private static Activity_ZXing scanner() {
        Activity_ZXing scanner = Robolectric.buildActivity(Activity_ZXing.class).setup().get();
        idle();
        return scanner;
    }

    /**
     * Calls surfaceCreated by hand with the preview's holder. The tests rely on this call to open
     * the camera.
     */
    private static void openCamera(Activity_ZXing scanner) {
        scanner.surfaceCreated(((SurfaceView) scanner.findViewById(R.id.capture_preview)).getHolder());
    }

    /**
     * Reads the private field named "camera" on the camera manager by reflection, so renaming that
     * field breaks these tests.
     */
    private static Camera camera(Activity_ZXing scanner) throws Exception {
        Field camera = scanner.getCameraManager().getClass().getDeclaredField("camera");
        camera.setAccessible(true);
        return (Camera) camera.get(scanner.getCameraManager());
    }

    private static BitMatrix code(String text, int size) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
    }

    /**
     * Writes a 300x300 white PNG. A null text leaves it blank with no code. Any other text becomes
     * a QR code filling the whole square, with one black pixel per set bit of the matrix.
     */
    private File picture(String text) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        if (text != null) {
            BitMatrix matrix = code(text, 300);
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (matrix.get(x, y)) {
                        bitmap.setPixel(x, y, Color.BLACK);
                    }
                }
            }
        }
        File file = tmp.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Stubs the content resolver so a query on the picture's uri gives one row. That row's only
     * value is the file path, or null when mediaColumn is false. The test then clicks the album
     * row and answers the chooser with RESULT_OK and the uri.
     */
    private static void pick(Activity_ZXing scanner, File picture, boolean mediaColumn) {
        Uri uri = Uri.fromFile(picture);
        final String data = mediaColumn ? picture.getPath() : null;
        shadowOf(scanner.getContentResolver()).setCursor(uri, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndexOrThrow(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return data;
            }

            @Override
            public void close() {
            }
        });
        scanner.findViewById(R.id.ll_album).performClick();
        Intent chooser = shadowOf(scanner).getNextStartedActivityForResult().intent;
        shadowOf(scanner).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void aCodeInACameraFrameIsReturnedToTheMainScreen() throws Exception {
        Activity_ZXing scanner = scanner();
        openCamera(scanner);
        assertNotNull(scanner.getCropRect());
        Camera camera = camera(scanner);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is half the smaller preview side, so it fits inside the frame with a margin on
        // every side.
        BitMatrix matrix = code("CAM-7", Math.min(size.width, size.height) / 2);
        // NV21 layout: a full-size luminance plane plus half as many chroma bytes. For 640x480
        // that is 307200 + 153600 = 460800 bytes. Only the luminance plane is filled here.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // These offsets center the matrix in the frame. Pixels outside it stay light.
                int mx = x - (size.width - matrix.getWidth()) / 2;
                int my = y - (size.height - matrix.getHeight()) / 2;
                boolean dark = mx >= 0 && my >= 0 && mx < matrix.getWidth() && my < matrix.getHeight() && matrix.get(mx, my);
                // Luminance 0 is dark and 255 is light.
                frame[y * size.width + x] = (byte) (dark ? 0 : 255);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // The result is not ready when the callback returns. Poll up to 100 times with 20 ms
        // sleeps, about 2 s, until the scanner finishes.
        for (int i = 0; i < 100 && !scanner.isFinishing(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertEquals(Activity_ZXing.RESULT_SCAN_OK, shadowOf(scanner).getResultCode());
        assertEquals("CAM-7", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aPickedPictureIsDecodedOrToldToHaveNoCode() throws Exception {
        // A picture with no code, picked with a path in the media column, must show the
        // wrong_format toast.
        Activity_ZXing blank = scanner();
        pick(blank, picture(null), true);
        assertEquals(blank.getString(R.string.wrong_format), ShadowToast.getTextOfLatestToast());

        Activity_ZXing scanner = scanner();
        pick(scanner, picture("PIC-9"), false);
        assertEquals(Activity_ZXing.RESULT_SCAN_OK, shadowOf(scanner).getResultCode());
        assertEquals("PIC-9", shadowOf(scanner).getResultIntent().getStringExtra("result"));
    }

    @Test
    public void aCameraThatCannotStartShowsTheErrorWhoseButtonClosesTheScreen() {
        // Built with create, start and resume instead of setup. In this state, opening the camera
        // shows the please_reopen_scan dialog.
        Activity_ZXing scanner = Robolectric.buildActivity(Activity_ZXing.class).create().start().resume().get();
        openCamera(scanner);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(scanner.getString(R.string.please_reopen_scan), shadowOf(error).getMessage().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(scanner.isFinishing());
    }

    @Test
    public void theLightSwitchesTheTorchAndItsIconAndCloseReturnsNothing() throws Exception {
        Activity_ZXing scanner = scanner();
        openCamera(scanner);
        ImageView icon = (ImageView) scanner.findViewById(R.id.image_flashlight);
        scanner.findViewById(R.id.ll_flashlight).performClick();
        assertEquals(R.drawable.scriptlist_scan_ic_album_activation_6, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(scanner).getParameters().getFlashMode());
        scanner.findViewById(R.id.ll_flashlight).performClick();
        assertEquals(R.drawable.scriptlist_scan_ic_album_default_3, shadowOf(icon.getDrawable()).getCreatedFromResId());
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(scanner).getParameters().getFlashMode());

        scanner.findViewById(R.id.image_top_return).performClick();
        assertTrue(scanner.isFinishing());
        // Closing finishes the scanner without setting any result intent.
        assertNull(shadowOf(scanner).getResultIntent());
    }
}
