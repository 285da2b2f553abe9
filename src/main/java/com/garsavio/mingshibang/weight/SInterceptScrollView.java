/*
 * Scroll view that leaves taps and small moves to its children and takes over vertical drags. The
 * down event records the raw screen position. A later move whose vertical distance from that point
 * exceeds the system touch slop is intercepted, so ScrollView scrolls. Horizontal distance is
 * never compared, so sideways drags do not trigger this rule.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

import androidx.annotation.Nullable;

public class SInterceptScrollView extends ScrollView {
    /**
     * Density-scaled distance from ViewConfiguration; the one- and two-argument constructors
     * delegate to the three-argument one, so every path sets it.
     */
    private int mTouchSlop;
    private int downX;
    private int downY;
    public SInterceptScrollView(Context context) {
        this(context, null);
    }

    public SInterceptScrollView(Context context,
                                @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SInterceptScrollView(Context context,
                                @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context)
                .getScaledTouchSlop();
    }

    public SInterceptScrollView(Context context, AttributeSet attrs, int
            defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_MOVE: {
                // 当前y坐标
                int moveY = (int) (ev.getRawY());
                Log.e("-----","-0000000");
                // 当相对移动距离大于一定值才进行拦截，触发ScrollView滑动事件
                if (Math.abs(moveY - downY) > mTouchSlop) {
                    // 拦截滚动事件，让ScrollView自己处理
                    Log.e("-----","-000000033333");
                    return true;
                }
                break;
            }
            case MotionEvent.ACTION_DOWN: {
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            }
            default:
                break;
        }
        // Cases not intercepted above still go through ScrollView's own interception logic.
        return super.onInterceptTouchEvent(ev);
    }


}
