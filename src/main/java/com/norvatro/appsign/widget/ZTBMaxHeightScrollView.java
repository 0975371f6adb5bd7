/*
 * A ScrollView whose height is always capped by a dimension read from XML, defaulting to 50
 * pixels. Every measure pass replaces the parent's height constraint with an at-most limit of that
 * size.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 最大高度限制 ScrollView
 */
public class ZTBMaxHeightScrollView extends ScrollView {
    private int maxHeight;

    public ZTBMaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBMaxHeightScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.widget_MaxHeightScrollView);
        maxHeight = ta.getDimensionPixelSize(
                R.styleable.widget_MaxHeightScrollView_widget_max_height, 50);
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's height spec is ignored: with a cap of 300, the view measures at no more
        // than 300 even when the parent offers more or requires an exact height.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST));
    }
}
