/*
 * Gives a view a rounded-rectangle outline that covers its whole bounds, with the corner radius
 * fixed at construction.
 */
package com.garsavio.mingshibang.weight;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

public class JZViewOutlineProvider extends ViewOutlineProvider {


    private float mRadius;

    public JZViewOutlineProvider(float radius) {
        this.mRadius = radius;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        // The rectangle runs from the view's own top-left corner to its current width and height,
        // so the outline follows the view's size each time it is queried.
        outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), mRadius);
    }
}
