package com.dalvarel.android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.AlertBean;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;

/**
 * The launcher: a splash, the permissions, the engine's start, then the main screen.
 */
public class Activity_Login extends Activity_Base {

    /**
     * Both permissions are requested together whenever either one is missing.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Animation splash = new AlphaAnimation(0.3f, 1.0f);
        splash.setDuration(1500);
        splash.setAnimationListener(new LoginAnimationListener(this));
        findViewById(android.R.id.content).startAnimation(splash);
    }

    void checkPermissions() {
        for (String permission : PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                // onRequestPermissionsResult does not look at the request code.
                requestPermissions(PERMISSIONS, 1);
                return;
            }
        }
        startMainFlow();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial shows a dialog that cannot be cancelled, whose only button exits. An empty
        // grantResults, as Android gives when the request is interrupted, falls through to
        // startMainFlow.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                AlertBean bean = new AlertBean();
                bean.type = AlertType.TEXT;
                bean.cancelable = false;
                bean.title = getString(R.string.request_permissions);
                bean.msg = getString(R.string.request_permissions_content);
                bean.btnBean4 = new AlertBean.BtnBean(new ExitCallback(this), getString(R.string.confirm));
                new AlertDialog2(this, bean).show();
                return;
            }
        }
        startMainFlow();
    }

    void startMainFlow() {
        launchService();
    }

    @Override
    boolean isServiceMode() {
        // Returning false here makes launchService need root.
        return false;
    }

    @Override
    void onNoRoot() {
        // This runs on a worker thread, so both steps go through the UI thread in order: the error
        // first, then the main screen anyway.
        runOnUiThread(new RootErrorRunnable(this));
        runOnUiThread(new NoRootStartRunnable(this));
    }

    @Override
    protected void onServiceStarted() {
        startActivity(new Intent(this, Activity_Main.class));
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Finishing takes the launcher off the back stack, so Back from the main screen does not
        // return here.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back asks for confirmation to close the app instead of leaving at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialog2.create(this, getString(R.string.app_name), getString(R.string.close_app), null,
                    null, new ExitConfirmCallback(this), AlertType.TEXT).show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
