/*
 * Implements Html.ImageGetter with Glide: getDrawable returns a placeholder UrlDrawable at once
 * and fills it from a CustomTarget once the bitmap loads. The TextView, context, optional Callback
 * and index are fixed at construction and shared by every image of one parse, so the callback
 * reports the parser's index, not which image finished.
 */
package com.garsavio.mingshibang.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads the images of an HTML text shown in a TextView: each image is empty until it arrives, then
 * fills the text's width and the text is laid out again.
 */
public class URLImageParser implements Html.ImageGetter {

    private final TextView mTextView;
    private final Context mContext;
    private final Callback mCallback;
    /**
     * Handed back unchanged to htmlImageLoadSuccess, so a caller with several parsers can tell
     * them apart; the two-argument constructor uses 0 and no callback.
     */
    private final int mIndex;

    public URLImageParser(TextView textView, Context context) {
        this(textView, context, null, 0);
    }

    public URLImageParser(TextView textView, Context context, Callback callback, int index) {
        mTextView = textView;
        mContext = context;
        mCallback = callback;
        mIndex = index;
    }

    @Override
    public Drawable getDrawable(String source) {
        // Must be returned before the load finishes. A Drawable's bounds start empty, so the span
        // takes no room until the load sets them.
        final UrlDrawable urlDrawable = new UrlDrawable();
        Glide.with(mContext).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Content width leaves out padding. Before layout getWidth() is 0, so the width
                // falls back to the bitmap's own width. Example: a TextView 1080 wide with 24 of
                // padding on each side gives 1032.
                int width = mTextView.getWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
                if (width <= 0) {
                    width = resource.getWidth();
                }
                // Keeps the aspect ratio, and Math.max avoids dividing by zero for a zero-width
                // bitmap. Example: 800×600 scaled to 1032 wide gives 600*1032/800 = 774;
                // multiplying before dividing keeps the integer result exact to the pixel.
                int height = resource.getHeight() * width / Math.max(1, resource.getWidth());
                urlDrawable.mDrawable = new BitmapDrawable(mContext.getResources(), resource);
                // Both get the same bounds: the inner drawable's decide where the bitmap is
                // painted, and the wrapper's decide how much room the span takes in the text.
                urlDrawable.mDrawable.setBounds(0, 0, width, height);
                urlDrawable.setBounds(0, 0, width, height);
                // Setting the same text again makes the TextView lay it out with the new bounds.
                // The text is already Spanned, so getDrawable is not called again.
                mTextView.setText(mTextView.getText());
                if (mCallback != null) {
                    mCallback.htmlImageLoadSuccess(mIndex);
                }
            }

            // Left empty, so the placeholder keeps its drawable when Glide clears the target.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return urlDrawable;
    }

    /**
     * Draws the loaded image, nothing before.
     */
    private static class UrlDrawable extends Drawable {
        /**
         * Null until a load succeeds; a failed load never sets it, so draw paints nothing.
         */
        private Drawable mDrawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (mDrawable != null) {
                mDrawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT, since nothing is drawn before the image loads and the image itself may
            // have transparent parts.
            return PixelFormat.TRANSLUCENT;
        }
    }

    /**
     * htmlImageLoadSuccess runs after the text has been set again, so by then the new image size
     * is already in the layout.
     */
    public interface Callback {
        void htmlImageLoadSuccess(int index);
    }
}
