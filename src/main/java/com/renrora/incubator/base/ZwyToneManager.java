/*
 * Holds at most one MediaPlayer in player. play stops the current one, then prepares and starts a
 * new one synchronously, and stores it only once it is running. stop, called directly or on
 * completion, releases the player and fires onOverListener.
 */
package com.renrora.incubator.base;

import android.media.MediaPlayer;

/**
 * Plays one local sound file at a time and tells the listener when playing starts and ends
 * (ended, stopped or failed).
 */
public class ZwyToneManager {

    public interface OnPlayCompletionListener {
        void onStartListener();

        void onOverListener();
    }

    private MediaPlayer player;
    private OnPlayCompletionListener listener;

    public void setOnPlayCompletionListener(OnPlayCompletionListener listener) {
        this.listener = listener;
    }

    /**
     * True from a successful start until stop or completion clears player.
     */
    public boolean isPlaying() {
        return player != null;
    }

    /**
     * Stops what is playing, then plays the file.
     */
    public void play(String path) {
        stop();
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    stop();
                }
            });
            mp.prepare();
            mp.start();
        } catch (Exception e) {
            e.printStackTrace();
            mp.release();
            if (listener != null) {
                listener.onOverListener();
            }
            return;
        }
        player = mp;
        if (listener != null) {
            listener.onStartListener();
        }
    }

    public void stop() {
        if (player == null) {
            return;
        }
        MediaPlayer mp = player;
        // player is cleared before stopping, so a repeated call returns early and fires no second
        // end.
        player = null;
        try {
            mp.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mp.release();
        if (listener != null) {
            listener.onOverListener();
        }
    }
}
