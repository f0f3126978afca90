/*
 * Shows a web page whose address arrives as the "url" intent extra, which createIntent builds.
 * onCreate reads the extra and either shows a message and finishes when it is empty, or calls
 * initWebView. initWebView loads the page, turns on JavaScript and wide viewport, and attaches
 * AuthUrlClient and ProgressChromeClient; the chrome client is handed the progress bar. The back
 * key walks the WebView history before the activity handles it.
 */
package com.dalvarel.android.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.dalvarel.android.R;
import com.selterix.baselib.utils.AppLogger;

/**
 * 二维码扫描授权链接页面
 *
 */
public class Activity_WebView extends Activity_Base {
    private static final String TAG = "Activity_WebView";
    private WebView webView;
    private String url;
    private Context context;

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.my_progress_bar);
        context = getApplicationContext();
        AppLogger.log(TAG, "二维码中的url是" + url);
        // Both branches load the same address; the prefix test only decides whether the
        // product-authorization notice is also shown.
        if (url.startsWith("http://www.authservice.example/api/qrcode?action=tsauth")) {
            webView.loadUrl(url);
            MessageNotifier.show(0, R.string.product_authorization, 0);
        } else {
            webView.loadUrl(url);
        }

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//设置可以加载js
        webSettings.setUseWideViewPort(true);
        AuthUrlClient authClient = new AuthUrlClient(this);
        webView.setWebViewClient(authClient);
        webView.setWebChromeClient(new ProgressChromeClient(this, progressBar));
    }

    /**
     * The address travels under the "url" key, which onCreate reads back.
     */
    public static Intent createIntent(Context context, String address) {
        Intent it = new Intent(context, Activity_WebView.class);
        it.putExtra("url", address);
        return it;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_web_view);
        // initWebView calls startsWith on url with no null check, so the empty test below must
        // stay before that call.
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            showMessage(this.getString(R.string.address_unemprty));
            finish();
        } else {
            this.initWebView();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, each back press goes one page back and is consumed; once no
        // history is left, the key goes to the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack(); // 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
