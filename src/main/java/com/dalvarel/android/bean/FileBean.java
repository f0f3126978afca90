/*
 * Describes a list entry for a file: its name, a path relative to WifiFileUtils.rootDir and an
 * icon chosen from the name's ending.
 */
package com.dalvarel.android.bean;

import com.dalvarel.android.R;
import com.dalvarel.android.util.WifiFileUtils;

public class FileBean{
    String path;
    String name;
    int image;

    public FileBean(String path,String name) {
        this.name = name;
        // The path is kept only when it contains the root, with every occurrence removed: root /a
        // and /a/log/x.log give /log/x.log. Any other path leaves path null.
        if (path.contains(WifiFileUtils.rootDir.getAbsolutePath())) {
            this.path = path.replace(WifiFileUtils.rootDir.getAbsolutePath(), "");
        }
        // The ending match is case-sensitive, so x.PNG gets the generic icon.
        if (name.endsWith(".png")) {
            this.image = R.drawable.otherlist_l_ic_png;
        }else if (name.endsWith(".bmp")) {
            this.image = R.drawable.otherlist_l_ic_bmp;
        }else if (name.endsWith(".log")) {
            this.image = R.drawable.otherlist_l_ic_log;
        }else {
            this.image = R.drawable.otherlist_l_ic_other;
        }
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
