/*
 * A ScrollView that takes every touch for itself and scrolls by following the finger.
 * onInterceptTouchEvent claims all events. onTouchEvent keeps the last y value between the down
 * event and each move event. canScroll decides whether this view keeps receiving the gesture.
 * super.onTouchEvent is never called, so the content does not fling after the finger lifts.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

public class InterceptScrollView extends ScrollView {
    //记录前一次手指的y值
    private float mProMoveY = 0;
    //记录当前手指y值
    private float mCurrentMoveY = 0;

    public InterceptScrollView(Context context) {
        super(context);
    }

    public InterceptScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mProMoveY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //按手指移动的距离滚动
                mCurrentMoveY = ev.getY();
                // Example: a finger at y=300 moving to y=260 gives dy=40 and scrolls the content
                // 40 px, so the content follows the finger upward.
                int dy = (int) (mProMoveY - mCurrentMoveY);
                scrollBy(0,dy);
                // Saving the current y means the next move scrolls only by the new distance, not
                // by the total since the down event.
                mProMoveY = mCurrentMoveY;
                break;
            default:
                break;
        }
        // When the content fits, false is returned on the down event, and this view then receives
        // no further events for that gesture.
        if (canScroll()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // This always returns true, so child views never receive touch events and every gesture
        // goes to onTouchEvent above.
        return true;
    }

    /**
     * True only when the first child is taller than this view. For example, an 800 px view with a
     * 1200 px child gives true. With no child the result is false.
     */
    private boolean canScroll() {
        boolean canScroll = false;
        View childView = getChildAt(0);
        if (childView != null) {
            int childHeight = childView.getHeight();
            if (getHeight() < childHeight) {
                canScroll = true;
            }
        }
        return canScroll;
    }
}
