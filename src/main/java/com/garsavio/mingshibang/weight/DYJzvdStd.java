/*
 * Extends the stock player so that seven of its callbacks, six state changes plus progress, first
 * run the base behaviour and then pass the same event to one optional SubListener. Because the
 * base class handles each event before the listener hears of it, the listener sees the player
 * already in the new state. There is a single listener field, so the last screen to set one
 * receives the events. With no listener set, the player behaves exactly like the base class.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * A standard player that also tells one listener of its state changes and progress.
 */
public class DYJzvdStd extends JzvdStd {

    /**
     * Null until setSubListener is called, so every forward checks it first.
     */
    private SubListener mSubListener;

    public DYJzvdStd(Context context) {
        super(context);
    }

    public DYJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the listener set before.
     */
    public void setSubListener(SubListener subListener) {
        // Passing null stops all forwarding.
        mSubListener = subListener;
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (mSubListener != null) {
            mSubListener.setOnPreparing();
        }
    }

    @Override
    public void onPrepared() {
        super.onPrepared();
        if (mSubListener != null) {
            // onPrepared maps to setOnPrepar, while onStatePreparing maps to setOnPreparing, so
            // these are two separate events.
            mSubListener.setOnPrepar();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (mSubListener != null) {
            mSubListener.setOnPlaying();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (mSubListener != null) {
            mSubListener.setOnPause();
        }
    }

    @Override
    public void onStateError() {
        super.onStateError();
        if (mSubListener != null) {
            mSubListener.setOnError();
        }
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        if (mSubListener != null) {
            mSubListener.setOnStateAutoComplete();
        }
    }

    @Override
    public void onProgress(int progress, long position, long duration) {
        super.onProgress(progress, position, duration);
        if (mSubListener != null) {
            // The three values pass through unchanged, exactly as the base class received them.
            mSubListener.setOnProgress(progress, position, duration);
        }
    }

    /**
     * Each method matches one overridden callback, so an implementer must handle all seven.
     */
    public interface SubListener {
        void setOnPrepar();

        void setOnProgress(int progress, long position, long duration);

        void setOnPause();

        void setOnPreparing();

        void setOnError();

        void setOnStateAutoComplete();

        void setOnPlaying();
    }
}
