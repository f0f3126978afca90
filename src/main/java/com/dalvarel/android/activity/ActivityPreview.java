package com.dalvarel.android.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvarel.android.R;
import com.dalvarel.android.util.ImageLoaderHelper;
import com.dalvarel.android.util.WifiFileUtils;

import java.io.File;

/**
 * Shows a file of the log or resource folder: a picture here, text in Activity_Text_Show.
 */
public class ActivityPreview extends Activity_Base {

    /**
     * The file, relative to the engine's folder, as FileBean gives it.
     */
    static String previewPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // previewPath is static and must be set before this screen starts; a null child makes new
        // File throw.
        File file = new File(WifiFileUtils.rootDir, previewPath);
        String name = file.getName().toLowerCase();
        // The test runs on the lowercased name, so "A.PNG" counts as a picture. Any other file
        // goes to the text viewer, and this screen closes.
        if (!name.endsWith(".png") && !name.endsWith(".bmp") && !name.endsWith(".jpg")) {
            startActivity(Activity_Text_Show.newIntent(this, file.getPath(), !name.endsWith(".log"), file.getName()));
            finish();
            return;
        }
        setContentView(R.layout.activity_preview);
        TextView title = (TextView) findViewById(R.id.text);
        title.setText(file.getName());
        title.setOnClickListener(new PreviewFinishListener(this));
        ImageLoaderHelper.getInstance().displayImage(file.getPath(), (ImageView) findViewById(R.id.video), null);
    }
}
