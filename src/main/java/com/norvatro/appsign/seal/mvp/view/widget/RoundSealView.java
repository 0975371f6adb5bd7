package com.norvatro.appsign.seal.mvp.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Preview of a round organisation seal made from a template: a ring, the organisation's name along
 * the upper arc, a second line (the typed seal name) across the middle and the seal type at the
 * bottom. The star in the middle is a separate image over this view. The preview is captured as
 * the seal image.
 */
public class RoundSealView extends View {
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color = Color.RED;
    private String textFirst = "";
    private String textSecond = "";
    private String textThree = "";
    private float firstTextSize = 18;
    private float secondTextSize = 10;
    private float threeTextSize = 16;
    private float firstStretching = 1f;
    private float firstTextMargin = 0.84f;
    private float secondTextMargin = 1.14f;
    private float starWidth = 1.2f;

    public RoundSealView(Context context) {
        this(context, null);
    }

    public RoundSealView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setTextFirst(String text) {
        textFirst = text == null ? "" : text;
        invalidate();
    }

    public void setTextSecond(String text) {
        textSecond = text == null ? "" : text;
        invalidate();
    }

    public void setTextThree(String text) {
        textThree = text == null ? "" : text;
        invalidate();
    }

    public void setFirstTextSize(float size) {
        firstTextSize = size;
        invalidate();
    }

    public void setSecondTextSize(float size) {
        secondTextSize = size;
        invalidate();
    }

    public void setThreeTextSize(float size) {
        threeTextSize = size;
        invalidate();
    }

    public void setFirstStretchingSize(float stretching) {
        firstStretching = stretching;
        invalidate();
    }

    public void setFirstTextMarginMultiple(float multiple) {
        firstTextMargin = multiple;
        invalidate();
    }

    public void setSecondTextMarginMultiple(float multiple) {
        secondTextMargin = multiple;
        invalidate();
    }

    public void setStarWidthMultiple(float multiple) {
        starWidth = multiple;
        invalidate();
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /** A square of 160dp unless the layout gives a size. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = Math.min(cx, cy) * 0.95f;
        if (r <= 0) {
            return;
        }
        ringPaint.setColor(color);
        ringPaint.setStrokeWidth(r / 20f);
        canvas.drawCircle(cx, cy, r - r / 40f, ringPaint);
        textPaint.setColor(color);
        // the name runs along the upper arc, from lower left over the top to lower right
        float inner = r * firstTextMargin;
        textPaint.setTextSize(sp(firstTextSize));
        textPaint.setTextScaleX(firstStretching);
        Path arc = new Path();
        arc.addArc(new RectF(cx - inner, cy - inner, cx + inner, cy + inner), 150, 240);
        canvas.drawTextOnPath(textFirst, arc, 0, textPaint.getTextSize() * 0.8f, textPaint);
        textPaint.setTextScaleX(1f);
        textPaint.setTextSize(sp(secondTextSize));
        canvas.drawText(textSecond, cx, cy + r * 0.2f * starWidth * secondTextMargin, textPaint);
        textPaint.setTextSize(sp(threeTextSize));
        canvas.drawText(textThree, cx, cy + r * 0.62f, textPaint);
    }
}
