/*
 * Draws 27 index entries in one column, splitting its height into equal cells, and turns a touch's
 * y position into an entry index with the same split. The current field is shared by touch and
 * drawing: onTouchEvent sets it, reports a new letter once to the tip view and delegate, and
 * invalidates so onDraw highlights it. Lifting or cancelling the touch clears it and hides the
 * tip.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter strip beside a sorted list: touching or sliding over a letter shows it in the tip
 * view and tells the delegate, which scrolls the list to that letter's group.
 */
public class LetterIndexView extends View {

    /**
     * Told the letter the finger is on.
     */
    public interface Delegate {
        void onLetterSelected(LetterIndexView letterIndexView, String letter);
    }

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextView tipTv;
    private Delegate delegate;
    /**
     * -1 means no touch in progress, so nothing is highlighted and the next touch reports its
     * first letter even if it is the same as last time.
     */
    private int current = -1;

    public LetterIndexView(Context context) {
        this(context, null);
    }

    public LetterIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LetterIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public void setTipTv(TextView tipTv) {
        this.tipTv = tipTv;
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // wrap_content: one column of letters, one line each
        Paint.FontMetrics fm = paint.getFontMetrics();
        int line = (int) Math.ceil(fm.descent - fm.ascent);
        // Width is the width of "W" plus one line height as padding; e.g. a 15 px line and a 10 px
        // W give 25 px.
        int width = (int) Math.ceil(paint.measureText("W")) + line;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(line * LETTERS.length, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == current ? 0xFF057DFF : Color.GRAY);
            // Centres the text in its cell: ascent is negative, so subtracting half of ascent plus
            // descent shifts the baseline down to the cell middle.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // With a 540 px height, y = 100 gives 100 / 540 * 27 = 5, the letter F; a zero
                // height falls back to A instead of dividing by zero.
                int index = getHeight() <= 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
                // A finger dragged past either end keeps the first or last entry, A or #.
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                // Sliding within one cell repeats no callback and no redraw.
                if (index != current) {
                    current = index;
                    if (tipTv != null) {
                        tipTv.setText(LETTERS[index]);
                        tipTv.setVisibility(VISIBLE);
                    }
                    if (delegate != null) {
                        delegate.onLetterSelected(this, LETTERS[index]);
                    }
                    invalidate();
                }
                // Returning true on the down event keeps the move and up events coming to this
                // view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                current = -1;
                if (tipTv != null) {
                    tipTv.setVisibility(GONE);
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
