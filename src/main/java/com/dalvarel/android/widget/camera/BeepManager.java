package com.dalvarel.android.widget.camera;

import android.app.Activity;
import android.media.MediaPlayer;

import com.dalvarel.android.R;

/**
 * Beeps when a code is read.
 */
public class BeepManager {

    private final Activity activity;
    private MediaPlayer player;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public synchronized void playBeep() {
        try {
            // Created lazily. create returns null if the sound cannot be loaded, and then nothing
            // plays.
            if (player == null) {
                player = MediaPlayer.create(activity, R.raw.beep);
            }
            if (player != null) {
                player.seekTo(0);
                player.start();
            }
        } catch (RuntimeException e) {
            // Any player error drops the player, and the next beep creates a fresh one.
            close();
        }
    }

    public synchronized void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
