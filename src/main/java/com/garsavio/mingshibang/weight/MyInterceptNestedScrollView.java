/*
 * Lets a nested scroll view take a gesture away from its children only once the finger has clearly
 * moved. dispatchTouchEvent sees each event first, records the down point and sets needIntercept
 * when a move drifts 5 px or more on either axis. The onInterceptTouchEvent call that follows
 * inside super.dispatchTouchEvent then reads that flag, so small movements stay with the child as
 * taps.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class MyInterceptNestedScrollView extends NestedScrollView {

    boolean isScroll = false;
    private int mLastXIntercept;
    private int mLastYIntercept;
    /**
     * Shared between the two overrides; it is written in dispatchTouchEvent before super runs
     * onInterceptTouchEvent for the same event.
     */
    private boolean needIntercept = true;
    int lastX;
    int lastY;

    public MyInterceptNestedScrollView(Context context) {
        super(context);
    }

    public MyInterceptNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyInterceptNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Log.e("ScrollView11 ", String.valueOf(ev));
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                mLastXIntercept = (int) ev.getX();
                mLastYIntercept = (int) ev.getY();
                // Cleared on every down so a new gesture starts without interception.
                needIntercept = false;
                break;
            }
            case MotionEvent.ACTION_UP: {
                needIntercept = false;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // Both axes must stay under 5 px to count as a tap: moving 3 px across and 7 px
                // down sets interception.
                if (Math.abs(y - mLastYIntercept) < 5 && Math.abs(x - mLastXIntercept) < 5) {
                    Log.e("ScrollView ", "点击");
                    // 移动距离很小时视为点击，不拦截，交给子View处理
                    needIntercept = false;
                    return super.dispatchTouchEvent(ev);
                } else {
                    Log.e("ScrollView ", "滑动");
                    needIntercept = true;
                    break;
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.e("ScrollView22 ", String.valueOf(ev));
        Log.e("ScrollView33 ", String.valueOf(needIntercept));
        if (needIntercept) {
            return true;//这里返回true，表示拦截，让事件走到本View的onTouchEvent()
        }
        return super.onInterceptTouchEvent(ev);
    }
}
