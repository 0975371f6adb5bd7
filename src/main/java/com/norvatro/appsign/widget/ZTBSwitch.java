/*
 * Draws a switch whose look depends only on the checked flag. A tap goes through performClick,
 * which flips the flag and then lets the normal click handling run. setChecked redraws only when
 * the value really changes, so code can set the state back without flicker.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * An on/off switch drawn as a rounded track with a round thumb. A tap flips it before the click
 * listener runs, as a compound button does; the screen may set it back (for example until the
 * user confirmed).
 */
public class ZTBSwitch extends View {

    /**
     * The colours are fixed and cannot be changed through attributes or setters.
     */
    private static final int CHECKED_COLOR = Color.parseColor("#2F6BFF");
    private static final int UNCHECKED_COLOR = Color.parseColor("#DDDDDD");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    /**
     * The switch starts unchecked, and no attribute sets its first state.
     */
    private boolean checked;

    public ZTBSwitch(Context context) {
        this(context, null);
    }

    public ZTBSwitch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // It is made clickable so that taps reach performClick.
        setClickable(true);
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public boolean performClick() {
        // The flag flips before super.performClick calls the listener, so the listener already
        // sees the new state.
        setChecked(!checked);
        return super.performClick();
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * The wanted size is 44 by 24 dp plus the padding, and the parent's measure specs can still
     * override it.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(dp(44) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(dp(24) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - top;
        // When the padding leaves no width or no height, nothing is drawn.
        if (right <= left || height <= 0) {
            return;
        }
        track.set(left, top, right, bottom);
        paint.setColor(checked ? CHECKED_COLOR : UNCHECKED_COLOR);
        // A corner radius of half the height turns the track into a pill shape.
        canvas.drawRoundRect(track, height / 2, height / 2, paint);
        // The thumb is 2dp smaller in radius than the half height, which leaves a rim of track
        // colour around it.
        float radius = height / 2 - dp(2);
        // The thumb's centre sits half a height in from the end for its state. For example, on a
        // 44 by 24 dp track it sits 12dp from the right edge when checked and 12dp from the left
        // edge when not.
        float cx = checked ? right - height / 2 : left + height / 2;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + height / 2, radius, paint);
    }
}
