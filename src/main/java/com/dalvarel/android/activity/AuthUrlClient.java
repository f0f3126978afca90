/*
 * Intercepts each URL the activation WebView would load and routes it by its path segments.
 * download/tsp closes the screen, and auth/device is consumed without loading. auth/tsp/<id> looks
 * the id up among local script infos, then either shows a confirmation dialog or reports the
 * script missing and closes. Any other URL is loaded into the same WebView, and JavaScript is
 * switched on once a page finishes loading.
 */
package com.dalvarel.android.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvarel.android.R;
import com.dalvarel.android.bean.Data_AllScriptInfo;
import com.selterix.baselib.utils.AppLogger;
import com.selterix.baselib.utils.AppSettings;
import com.dalvarel.android.util.FileUtils;
import com.dalvarel.android.widget.AlertDialog2;
import com.dalvarel.android.widget.AlertType;
import com.dalvarel.android.widget.DialogButtonListener;

import java.io.File;
import java.util.List;

class AuthUrlClient extends WebViewClient {
    final Activity_WebView activity;

    AuthUrlClient(Activity_WebView activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        AppLogger.log("Activity_WebView","激活的url是"+url);
        if (url != null) {
            String[] urlArr = url.split("/");
            // A download URL whose second segment is not tsp falls through to the plain load at
            // the end.
            if(urlArr.length > 3 && urlArr[2].equals("download")) {       //脚本下载
                if(urlArr[3].equals("tsp")) {
                    activity.finish();
                    return true;
                }
            } else if(urlArr.length > 3 && urlArr[2].equals("auth")) {    //脚本授权验证
                // Returning true without loading keeps the WebView on the current page.
                if(urlArr[3].equals("device")){

                    return true;
                } else if(urlArr[3].equals("tsp")) {
                    String scrollPath = AppSettings.getString("App_File_Path", "");
                    File sortPath = new File(scrollPath);
                    List<Data_AllScriptInfo> list = FileUtils.loadScriptInfos(sortPath);
                    // position stays -1 when the URL has no fifth segment or no loaded script has
                    // that id.
                    int position = -1;
                    for (int i = 0; i < list.size(); i++){
                        if (urlArr.length > 4 && urlArr[4].equals(list.get(i).getScriptId())){
                            position = i;
                            break;
                        }
                    }

                    if (position != -1){
                        Data_AllScriptInfo allScriptInfo = list.get(position);
                        DialogButtonListener affirmListener = new AuthConfirmCallback(this);

                        DialogButtonListener dismissListener = new AuthCancelCallback(this);
                        AlertDialog2 dialog = AlertDialog2.create(activity,null,activity.getString(R.string.affirm_authentication),
                                null,dismissListener,affirmListener, AlertType.TEXT);
                        dialog.show();
                    }else {
                        activity.showMessage(activity.getString(R.string.not_sprite));
                        activity.finish();
                        return true;
                    }
                    return true;
                }

            }
        }

        // Loading the URL here and returning true keeps all other navigation inside this WebView
        // rather than passing it to another app.
        view.loadUrl(url);
        return true;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onPageFinished(WebView view, String url) {
        // JavaScript is turned on only when a page finishes, so the first page starts loading with
        // the WebView's current setting.
        view.getSettings().setJavaScriptEnabled(true);
        super.onPageFinished(view, url);
    }

}
