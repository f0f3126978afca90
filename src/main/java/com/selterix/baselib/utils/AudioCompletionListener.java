package com.selterix.baselib.utils;

import android.media.MediaPlayer;

/**
 * Releases the player once playback finishes.
 */
final class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer mp) {
        mp.release();
    }
}
