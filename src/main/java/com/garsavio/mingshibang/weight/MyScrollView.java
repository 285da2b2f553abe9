/*
 * Scroll view that takes every touch from its children and moves its content by hand from the
 * finger's vertical movement. It tells the framework it consumed an event only while its first
 * child is taller than itself.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    private float mCurrentMoveY=0;
    private float mProMoveY=0;
    private String TAG=MyScrollView.class.getName();
    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returning true even for the down event means the children receive no touch events at all.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mProMoveY=event.getY();

                break;
            case MotionEvent.ACTION_MOVE:
                mCurrentMoveY=event.getY();
                // Scrolls by the change since the last event: a finger moving from y 300 to 280
                // scrolls by 20, revealing content further down.
                scrollBy(0, (int) (mProMoveY-mCurrentMoveY));
                mProMoveY=mCurrentMoveY;
                break;
        }

        // Returning false on the down event when the content fits means this view gets no further
        // events in that gesture.
        if(canScroll())
            return true;
        else
            return false;
    }

    /**
     * Compares the first child's height with this view's height; with no child, nothing can
     * scroll.
     */
    private boolean canScroll() {
        View childView = getChildAt(0);
        if (childView != null) {
            int childHeight = childView.getHeight();
            return getHeight() < childHeight;
        }
        return false;
    }


}
