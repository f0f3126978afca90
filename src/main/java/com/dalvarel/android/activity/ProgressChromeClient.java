/*
 * Mirrors WebView loading progress onto a ProgressBar. A value under 100 makes the bar visible
 * again if it is hidden, and every event is passed on to the default WebChromeClient handling.
 */
package com.dalvarel.android.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

class ProgressChromeClient extends WebChromeClient{
    final Activity_WebView activity;
    final ProgressBar progressBar;

    ProgressChromeClient(Activity_WebView activity, ProgressBar progress_bar) {
        this.activity = activity;
        this.progressBar = progress_bar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {

        // At 100 the bar is hidden; the next page's progress shows it again.
        if (newProgress == 100){
            progressBar.setVisibility(View.GONE);
        }else{
            // Visibility is set only when the bar is GONE, so repeated updates skip the call.
            if (View.GONE == progressBar.getVisibility()){
                progressBar.setVisibility(View.VISIBLE);
            }
            // A progress of 45 fills the bar to 45 of the ProgressBar's default max of 100.
            progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}
