/*
 * Lets the seek bar optionally accept a press only near its thumb. Each ACTION_DOWN captures the
 * thumb's bounds. When thumbTouchOnly is true, isTouchOnThumb then decides whether the press is
 * taken; every other event goes to the normal seek-bar handling.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

public class ZTBSeekBar extends AppCompatSeekBar {

    private boolean thumbTouchOnly = false;

    private Rect thumbBounds;

    public ZTBSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTBSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean isTouchOnThumb(float x, float y) {
        if (thumbBounds == null) {
            return true;
        }

        // The hit box is widened by 50 px on each side but not vertically: bounds from 100 to 140
        // accept x from 50 to 189, because Rect.contains excludes the right edge.
        Rect thumbHitBox = new Rect(thumbBounds.left - 50,
                thumbBounds.top,
                thumbBounds.right + 50,
                thumbBounds.bottom);

        return thumbHitBox.contains((int) x, (int) y);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            thumbBounds = getThumb().getBounds();
            if (thumbTouchOnly) {
                // Returning false declines the gesture, so its later events are not delivered;
                // returning true takes it without super handling the press.
                return isTouchOnThumb(x, y); //仅允许拖动滑块
            }
        }
        return super.onTouchEvent(event);
    }
}
