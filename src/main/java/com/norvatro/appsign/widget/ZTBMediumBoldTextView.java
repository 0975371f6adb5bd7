/*
 * Draws text with a faux medium-bold weight by giving the view's own paint a thin stroke just
 * before the standard text drawing runs.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ZTBMediumBoldTextView extends AppCompatTextView {

    public ZTBMediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ZTBMediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint paint = getPaint();
        // A half-pixel stroke, filled and stroked, thickens each glyph slightly; the setting stays
        // on the view's paint after drawing.
        paint.setStrokeWidth(0.5f);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        super.onDraw(canvas);
    }
}
