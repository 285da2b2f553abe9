/*
 * Turns the platform SeekBar on its side. Width and height are swapped for sizing, the canvas is
 * rotated before drawing, and progress is computed from the touch's vertical position. The
 * superclass keeps working in its horizontal frame, and each override maps that frame onto a tall
 * view.
 */
package com.garsavio.mingshibang.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }
    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Passing the height as the width makes the superclass lay its track along the view's long
        // vertical side.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measures with the specs swapped, then swaps the results back so the view reports a tall
        // size.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Rotating 90 degrees clockwise moves the content to negative x, so translating by minus
        // the width brings it back into view, with the track running top to bottom.
        canvas.rotate(90);
        canvas.translate(0, -getWidth());
        Log.i("getHeight()", getHeight()+"");
        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            // With getMax() 100, height 400 and a touch at y 100, progress becomes 25. While
            // enabled, every action returns true, so the rest of the gesture keeps arriving.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                /**
                 * 进度为总进度乘以Y轴坐标除以控件高度
                 * 最大值就是getMax()
                 */
                setProgress((int)(getMax() * event.getY() / getHeight()));
                Log.i("Progress", getProgress()+"");
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                Log.i("getWidth()",getWidth()+"");
                Log.i("getHeight()",getHeight()+"");
                break;
            case MotionEvent.ACTION_CANCEL:
                break;
            default:
                break;
        }
        return true;
    }
}
