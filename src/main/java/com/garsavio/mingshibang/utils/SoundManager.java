/*
 * Plays a short success or failure sound through one lazily created shared instance. Each play
 * creates a new MediaPlayer and stores it as the latest player. On completion the player releases
 * itself and clears the field, but only if no newer play has replaced it. release stops and frees
 * the latest player early.
 */
package com.garsavio.mingshibang.utils;

import android.media.MediaPlayer;

import com.garsavio.mingshibang.MSBApplication;
import com.garsavio.mingshibang.R;

/**
 * 短暂的声音播放
 */
public class SoundManager {

    /**
     * Only the most recent player is tracked; earlier ones that are still playing release
     * themselves when they finish.
     */
    private MediaPlayer mSoundPlayer;
    private static SoundManager instance;

    /**
     * Synchronized, so concurrent first calls still create only one instance.
     */
    public synchronized static SoundManager getInstance() {
        if (instance == null) {
            instance = new SoundManager();
        }
        return instance;
    }


    public void playSoundSuccess() {

        // MediaPlayer.create returns a player that is already prepared, so start can follow
        // directly.
        mSoundPlayer = MediaPlayer.create(MSBApplication.getContext(), R.raw.sound_success);
        mSoundPlayer.start();
        mSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                // The identity check keeps a newer player in the field when an older sound
                // finishes after a later play began.
                if (mSoundPlayer == mp) {
                    mSoundPlayer = null;
                }
            }
        });

    }


    public void playSoundFailure() {
        // Same flow as the success sound, using the failure resource.
        mSoundPlayer = MediaPlayer.create(MSBApplication.getContext(), R.raw.sound_fail);
        mSoundPlayer.start();
        mSoundPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                if (mSoundPlayer == mp) {
                    mSoundPlayer = null;
                }
            }
        });

    }


    /**
     * Does nothing when no sound has been played; otherwise it stops and releases the latest player
     * and drops the reference.
     */
    public void release() {
        if (mSoundPlayer != null) {
            mSoundPlayer.stop();
            mSoundPlayer.release();
            mSoundPlayer = null;
        }
    }

}
