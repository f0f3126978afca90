/*
 * Reads barcodes and QR codes from the live camera preview or from an image picked in the gallery,
 * and returns the text to the caller with RESULT_SCAN_OK and a "result" extra. onResume builds a
 * fresh CameraManager and opens the camera once the preview surface exists, at once if hasSurface
 * is set, otherwise from surfaceCreated. initCamera then creates the CaptureHandler and maps the
 * on-screen scan frame into camera pixels. Camera decodes come back through handleDecodeResult,
 * and gallery picks go through onActivityResult into decodeFromFile. onPause stops the handler and
 * closes the timer, beeper and camera, so each resume starts over.
 */
package com.dalvarel.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;
import com.dalvarel.android.widget.scan.setup.ZxingInitializer;
import com.selterix.baselib.qrcode.BitmapLuminanceSource;
import com.dalvarel.android.widget.scan.decode.UriPathResolver;
import com.dalvarel.android.widget.camera.BeepManager;
import com.dalvarel.android.widget.camera.CameraManager;
import com.dalvarel.android.widget.camera.CaptureHandler;
import com.dalvarel.android.widget.camera.InactivityTimer;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.Hashtable;

/**
 * 二维码扫描
 */
public final class Activity_ZXing extends Activity_Base implements SurfaceHolder.Callback {
    /**
     * ScanClickListener starts this screen with REQUEST_SCAN; returnResult answers with
     * RESULT_SCAN_OK rather than RESULT_OK.
     */
    public static final int REQUEST_SCAN = 235;
    public static final int RESULT_SCAN_OK = 236;
    /**
     * Sent by openAlbum and matched in onActivityResult.
     */
    private static final int REQUEST_ALBUM = 234;// 图库请求码
    private static final String TAG = Activity_ZXing.class
            .getSimpleName();
    /**
     * Created in initCamera and set to null in onPause and onResume; while it is null,
     * restartPreviewDelayed does nothing.
     */
    private CaptureHandler captureHandler;
    /**
     * Replaced by a new instance on every onResume and closed in onPause.
     */
    private CameraManager cameraManager;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private RelativeLayout container, cropView;
    private ImageView scanLine;
    private LinearLayout albumLayout, flashlightLayout;
    private String photoPath;
    private Bitmap scanBitmap;

    private SurfaceView surfaceView = null;
    ImageView flashlightIcon;
    /**
     * When this is true, the next toggleFlash call enables the torch and sets it false; when it is
     * false, the call disables the torch and sets it true.
     */
    boolean flashOn = true; // To toggle between torch ON and OFF

    /**
     * Crop area in camera-resolution pixels, set by calculateCropRect; it stays null until the
     * camera has opened.
     */
    private Rect cropRect = null;
    /**
     * Set in surfaceCreated and cleared in surfaceDestroyed; onResume checks it to decide whether
     * to open the camera now or wait for the callback.
     */
    private boolean hasSurface = false;
    boolean paused = false;


    public static Intent createIntent(Context context) {
        Intent it = new Intent(context, Activity_ZXing.class);
        return it;
    }

    /**
     * Does nothing if the camera is already open. calculateCropRect must run after openDriver
     * because it reads the camera resolution. An IOException or RuntimeException from opening
     * shows the reopen dialog instead of ending the activity.
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (captureHandler == null) {
                captureHandler = new CaptureHandler(this, cameraManager, CaptureHandler.BARCODE_MODE | CaptureHandler.QRCODE_MODE);
            }
            calculateCropRect();

        } catch (IOException ioe) {
            showCameraError();
        } catch (RuntimeException e) {
            showCameraError();
        }
    }

    /**
     * If every character fits ISO-8859-1, the string's Latin-1 bytes are decoded again as GB2312;
     * otherwise the string is returned as it is. If the encoding is not supported, the result
     * stays the empty string.
     */
    private String fixCharset(String value) {
        String result = "";
        try {
            if (Charset.forName("ISO-8859-1")
                    .newEncoder().canEncode(value)) {
                result = new String(value.getBytes("ISO-8859-1"), "GB2312");
                AppLogger.log("1234      ISO8859-1", result);
            } else {
                result = value;
                AppLogger.log("1234      stringExtra", value);
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    private void returnResult(String result) {
        // Finishes right after setting the result, so the caller receives the text in its
        // onActivityResult.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", result);
        setResult(RESULT_SCAN_OK, resultIntent);
        finish();
    }

    /**
     * 打开相册
     */
    final void openAlbum() {
        Intent innerIntent = new Intent();
        // Below API 19 the picker uses ACTION_GET_CONTENT and from 19 on ACTION_OPEN_DOCUMENT;
        // both are limited to image types and wrapped in a chooser.
        if (Build.VERSION.SDK_INT < 19) {
            innerIntent.setAction(Intent.ACTION_GET_CONTENT);
        } else {
            innerIntent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        }
        innerIntent.setType("image/*");
        Intent wrapperIntent = Intent.createChooser(innerIntent, getString(R.string.select_qr_code));
        startActivityForResult(wrapperIntent, REQUEST_ALBUM);
    }

    /**
     * 打开相机出错后，显示的对话框
     */
    private void showCameraError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage(getString(R.string.please_reopen_scan));
        builder.setPositiveButton(getString(R.string.confirm), new ScanDialogOkListener(this));
        builder.setOnCancelListener(new ScanCancelListener(this));
        builder.show();
    }

    /**
     * 将扫描框在界面中的位置换算为相机分辨率下的裁剪区域
     * cameraWidth/cameraHeight：相机分辨率的宽高；
     * cropWidth/cropHeight：扫描框的宽高；
     * phoneWidth/phoneHeight：预览容器的宽高；
     * leftX/topY：扫描框左上角的位置（已减去状态栏高度）；
     */
    private void calculateCropRect() {
        int cameraHeight = cameraManager.getCameraResolution().y;
        int cameraWidth = cameraManager.getCameraResolution().x;
        int[] pos = new int[2];
        cropView.getLocationInWindow(pos);

        int topY = pos[1] - getStatusBarHeight();
        int leftX = pos[0];
        int cropWidth = cropView.getWidth();
        int cropHeight = cropView.getHeight();
        int phoneHeight = container.getHeight();
        int phoneWidth = container.getWidth();

        // The axes are crossed: screen x scales by the camera's y resolution and screen y by its
        // x. Example with camera 1920x1080, container 720x1280 and a 400x400 frame at left 160,
        // top 300: x=160*1080/720=240, y=300*1920/1280=450, width=600, height=600, so cropRect is
        // (240,450,840,1050). Integer division truncates, and a container with zero width or
        // height makes the division throw.
        int x = leftX * cameraHeight / phoneWidth;
        int y = topY * cameraWidth / phoneHeight;
        int width = cropWidth * cameraHeight / phoneWidth;
        int height = cropHeight * cameraWidth / phoneHeight;

        cropRect = new Rect(x, y, x + width, y + height);
    }

    /**
     * 状态栏高度
     */
    private int getStatusBarHeight() {
        // Looks up the status bar dimension id by reflection and converts it to pixels. Any
        // failure on the way returns 0, and then topY is not shifted.
        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }


    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * Posts restart_preview to the capture handler after delayMS; while the camera is closed or
     * paused there is no handler and nothing is sent.
     */
    public void restartPreviewDelayed(long delayMS) {
        if (captureHandler != null) {
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    /**
     * Reads cropRect, so it relies on calculateCropRect having run in initCamera. The crop size
     * and text go into the bundle the caller passed in before the text is returned and the screen
     * finishes.
     */
    public void handleDecodeResult(Result result,
                                   Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeep();
        bundle.putInt("width", cropRect.width());
        bundle.putInt("height", cropRect.height());
        bundle.putString("result", result.getText());
        returnResult(result.getText());
    }

    public byte[] rgbToYuv(Bitmap bitmap) {
        int inputWidth = bitmap.getWidth();
        int inputHeight = bitmap.getHeight();
        int[] argb = new int[inputWidth * inputHeight];

        bitmap.getPixels(argb, 0, inputWidth, 0, 0, inputWidth, inputHeight);

        // The buffer holds w*h*3/2 bytes for a 4:2:0 layout, and only the first w*h bytes are
        // filled.
        byte[] yuv = new byte[inputWidth * inputHeight * 3 / 2];

        // 只写入 Y 平面，U、V 虽计算但未写入
        int R, G, B, Y, U, V;
        for (int j = 0; j < inputHeight; j++) {
            for (int i = 0; i < inputWidth; i++) {
                // Dropping the top byte ignores alpha.
                int color = argb[j * inputWidth + i] & 0xffffff;
                B = color & 0xff;
                G = (color >> 8) & 0xff;
                R = (color >> 16) & 0xff;

                // Example: white (255,255,255) gives ((220*255+128)>>8)+16 = 219+16 = 235, and
                // black gives (128>>8)+16 = 16.
                Y = ((66 * R + 129 * G + 25 * B + 128) >> 8) + 16;
                U = ((-38 * R - 74 * G + 112 * B + 128) >> 8) + 128;
                V = ((112 * R - 94 * G - 18 * B + 128) >> 8) + 128;

                // Clamps Y to the range 16 to 255.
                Y = Y < 16 ? 16 : (Y > 255 ? 255 : Y);

                yuv[j * inputWidth + i] = (byte) Y;
            }
        }

        return yuv;
    }

    /**
     * 获取相机管理类
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    protected Result decodeFromFile(String picturePath) {
        if (TextUtils.isEmpty(picturePath)) {
            return null;
        } else {
            Hashtable<DecodeHintType, String> hints = new Hashtable<>();
            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");    //编码

            //扫描操作
            BitmapFactory.Options opts = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight and returns no bitmap.
            opts.inJustDecodeBounds = true;
            scanBitmap = BitmapFactory.decodeFile(picturePath, opts);
            opts.inJustDecodeBounds = false;
            // Scales the image to roughly 200 px tall. Example: outHeight 1000 gives inSampleSize
            // 5, while outHeight 150 gives 0, which becomes 1 so the image is decoded at full
            // size.
            int size = (int) (opts.outHeight / (float) 200);
            opts.inSampleSize = size > 0 ? size : 1;
            scanBitmap = BitmapFactory.decodeFile(picturePath, opts);
            // An unreadable or non-image file ends here with null.
            if (scanBitmap == null) {
                return null;
            }
            byte[] data = rgbToYuv(scanBitmap);
            PlanarYUVLuminanceSource yuvSource = new PlanarYUVLuminanceSource(data, scanBitmap.getWidth(), scanBitmap.getHeight(),
                    0, 0, scanBitmap.getWidth(), scanBitmap.getHeight(), false);
            BinaryBitmap yuvBitmap = new BinaryBitmap(new HybridBinarizer(yuvSource));
            MultiFormatReader multiReader = new MultiFormatReader();
            // 通用解码的结果只写入日志
            try {
                Result multiResult = multiReader.decode(yuvBitmap);
                AppLogger.log(TAG, multiResult.getText());
            } catch (NotFoundException e1) {
                e1.printStackTrace();
            }

            // The value returned comes only from this QR-only read, which uses the UTF-8
            // character-set hint. A decode exception falls through to the null at the end.
            BitmapLuminanceSource bitmapSource = new BitmapLuminanceSource(scanBitmap);
            BinaryBitmap qrBitmap = new BinaryBitmap(new HybridBinarizer(bitmapSource));
            QRCodeReader qrReader = new QRCodeReader();
            try {
                return qrReader.decode(qrBitmap, hints);
            } catch (NotFoundException e) {
                e.printStackTrace();
            } catch (ChecksumException e) {
                e.printStackTrace();
            } catch (FormatException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    // toggles between torch ON and OFF
    protected void toggleFlash() {
        // Example: starting from true, the first call enables the torch and leaves false, and the
        // second disables it. The torch calls are skipped before onResume has created a
        // cameraManager.
        if (flashOn) {
            flashOn = false;
            AppLogger.log("wmm", "open");
            if (cameraManager != null) {
                cameraManager.enableTorch();
            }
        } else {
            flashOn = true;
            AppLogger.log("wmm", "close");
            if (cameraManager != null) {
                cameraManager.disableTorch();
            }
        }
    }


    public Rect getCropRect() {
        return cropRect;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK replies to REQUEST_ALBUM are handled; a cancelled pick does nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ALBUM:
                    String[] proj = {MediaStore.Images.Media.DATA};
                    // 获取选中图片的路径
                    Cursor cursor = getContentResolver().query(intent.getData(),
                            proj, null, null, null);
                    // The path comes from the DATA column, and UriPathResolver is tried when that
                    // is null. If the cursor has no rows, photoPath keeps its previous value.
                    if (cursor.moveToFirst()) {
                        photoPath = cursor.getString(cursor
                                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                        if (photoPath == null) {
                            photoPath = UriPathResolver.resolve(getApplicationContext(),
                                    intent.getData());
                        }
                    }
                    cursor.close();
                    Result finalResult = decodeFromFile(photoPath);
                    // A null result, whether from no path, an unreadable image or no QR code
                    // found, only shows the wrong-format message and leaves the scanner open.
                    if (finalResult == null) {
                        showMessage(getString(R.string.wrong_format));
                    } else {
                        String recode = finalResult.toString().trim();
                        returnResult(recode);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        Window window = getWindow();
        // Keeps the screen on while scanning.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);

        ZxingInitializer.initialize(this.getApplication());

        View closeTextView = findViewById(R.id.image_top_return);
        closeTextView.setOnClickListener(new ScanCloseListener(this));

        albumLayout = (LinearLayout) findViewById(R.id.ll_album);
        flashlightLayout = (LinearLayout) findViewById(R.id.ll_flashlight);
        flashlightIcon = (ImageView) findViewById(R.id.image_flashlight);

        albumLayout.setOnClickListener(new OpenAlbumListener(this));
        flashlightLayout.setOnClickListener(new ScanFlashToggleListener(this));

        surfaceView = (SurfaceView) findViewById(R.id.capture_preview);
        container = (RelativeLayout) findViewById(R.id.capture_container);
        cropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The scan line slides from the top down to 90% of the parent's height over 4.5 seconds. A
        // repeat count of -1 repeats it without end, restarting from the top each time.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT,
                0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

    }

    @Override
    protected void onDestroy() {
        // Stops the inactivity timer that onCreate started.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // The handler is stopped and dropped before the timer, beeper and camera driver are
        // closed.
        if (captureHandler != null) {
            captureHandler.quitSynchronously();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // If the surface never arrived, the callback added in onResume is removed so that a later
        // surfaceCreated cannot open the camera while the screen is paused.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume uses a new CameraManager and clears captureHandler, so initCamera builds a
        // fresh handler for it.
        cameraManager = new CameraManager(getApplication());
        captureHandler = null;
        if (hasSurface) {
            initCamera(surfaceView.getHolder());
        } else {
            surfaceView.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The hasSurface guard keeps repeated callbacks from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag is cleared here; the camera itself is closed in onPause.
        hasSurface = false;
    }
}
