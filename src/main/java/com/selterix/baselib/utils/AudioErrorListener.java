package com.selterix.baselib.utils;

import android.media.MediaPlayer;

/**
 * Releases the player on error. Returning false also triggers the completion callback.
 */
final class AudioErrorListener implements MediaPlayer.OnErrorListener {
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        mp.release();
        return false;
    }
}
