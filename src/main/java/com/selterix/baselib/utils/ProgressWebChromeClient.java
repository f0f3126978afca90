package com.selterix.baselib.utils;

import android.content.Context;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client that routes JavaScript alert and confirm dialogs to AlertWindow and logs load
 * progress.
 */
public class ProgressWebChromeClient extends WebChromeClient {
    final ProgressWebView webView;
    private Context context;
    public ProgressWebChromeClient(ProgressWebView view, Context context) {
        super();
        this.webView = view;
        this.context = context;
    }

    /**
     * 在JavaScript调用alert()时调用。
     *
     * @param view webview控件。
     * @param url 当前的页面url。
     * @param message 要显示在对话框中的信息。
     * @param result JsResult，您可以调用confirm()或cancel()，
     *               以便该WebView如果应用程序作出响应，知道。
     * @return 如果你要自定义对话框返回true,
     *              否则返回false显示默认警报对话框。
     */
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AppLogger.error( "onJsAlert", "===onJsAlert====" + message);
        AlertWindow dialog = new AlertWindow();
        // Returning true below commits to resolving the JsResult through the callback; if the
        // callback never fires, the page stays blocked.
        dialog.show3(context, url, message, "", "确定", new JsAlertCallback(this, result));

        // true suppresses the WebView's default dialog.
        return true;
    }

    /**
     * 在JavaScript调用confirm()时调用。
     *
     * @param view webview控件。
     * @param url 当前的页面url。
     * @param message 要显示在对话框中的信息。
     * @param result JsResult，您可以调用confirm()或cancel()，
     *               以便该WebView如果应用程序作出响应，知道。
     * @return 如果你要自定义对话框返回true,
     *              否则返回false显示默认警报对话框。
     */
    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        AppLogger.error( "onJsAlert", "====onJsConfirm===" + message);
        AlertWindow dialog = new AlertWindow();
        // Confirm uses the same single-button dialog as alert, with only the callback type
        // differing.
        dialog.show3(context, url, message, "", "确定", new JsConfirmCallback(this, result));
        return true;
    }

    /**
     * 获取进度
     *
     * @param view webview控件。
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        AppLogger.info("当前进度", newProgress + "%");
        // Super is kept so default progress handling still runs after logging.
        super.onProgressChanged(view, newProgress);
    }

    /**
     * 获取标题
     *
     * @param view webview控件。.
     * @param title WebView的当前标题。
     */
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }
}
