/*
 * Draws a vertical A–Z plus "#" index strip in equal-height slots and maps touches to slots.
 * onTouchEvent and onDraw share selectedIndex. A touch updates it, notifies the delegate, shows
 * the optional tip TextView and triggers a redraw. Lifting or cancelling the touch resets it to -1
 * and hides the tip.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 索引栏
 */
public class IndexView extends View {

    private OnLetterSelectedListener delegate;

    /**
     * 27 entries. Both drawing and touch mapping divide the height by this length, so adding or
     * removing an entry changes every slot size.
     */
    public static final String[] LETTERS = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private int selectedIndex = -1;
    private Paint paint = new Paint(Paint.DITHER_FLAG);

    private TextView tipView;

    private int normalColor = Color.parseColor("#666666");
    private int selectedColor = Color.parseColor("#000000");

    public interface OnLetterSelectedListener {
        void onLetterSelected(IndexView indexView, String letter);
    }

    public void setDelegate(OnLetterSelectedListener delegate) {
        this.delegate = delegate;
    }

    public void setTipTv(TextView tipView) {
        this.tipView = tipView;
    }

    public IndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        paint.setTypeface(Typeface.DEFAULT);
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setTextSize(spToPx(12));

    }

    public float spToPx(float spValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        // itemHeight uses integer division, so leftover pixels gather at the bottom. Each letter
        // is drawn with its baseline at the bottom of its slot. For example, a height of 540 gives
        // slots of 20 px, so "A" sits on y=20 and "B" on y=40. Color and typeface are reset each
        // pass so only the selected slot is bold.
        int itemHeight = height / LETTERS.length;

        for (int index = 0; index < LETTERS.length; index++) {

            paint.setColor(normalColor);
            paint.setTypeface(Typeface.DEFAULT);
            if (index == selectedIndex) {
                paint.setColor(selectedColor);
                paint.setTypeface(Typeface.DEFAULT_BOLD);
            }

            float xPos = width / 2 - paint.measureText(LETTERS[index]) / 2;
            float yPos = itemHeight * index + itemHeight;

            canvas.drawText(LETTERS[index], xPos, yPos, paint);

        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, with height 540, y=55 gives 55/540×27 = 2.75, which truncates to 2, so "C"
        // is selected. The cast truncates toward zero, so a small drag just above the top still
        // maps to index 0. Only y values of -20 or lower there give a negative index.
        int tmpIndex = (int) (event.getY() / getHeight() * LETTERS.length);

        int action = event.getAction();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
            // While the finger stays in one slot, the delegate and tip are not called again. Only
            // a move into a different slot notifies them.
            if (selectedIndex == tmpIndex) {
                return true;
            }

            if (tmpIndex < 0 || tmpIndex >= LETTERS.length) {
                return true;
            }

            if (null != delegate) {
                delegate.onLetterSelected(this, LETTERS[tmpIndex]);
            }

            if (null != tipView) {
                tipView.setText(LETTERS[tmpIndex]);
                tipView.setVisibility(View.VISIBLE);
            }

            selectedIndex = tmpIndex;

            invalidate();
        } else {
            selectedIndex = -1;

            invalidate();

            if (null != tipView) {
                tipView.setVisibility(INVISIBLE);
            }
        }

        // The event is always consumed, so this view keeps receiving the MOVE and UP events of the
        // gesture.
        return true;
    }

}
