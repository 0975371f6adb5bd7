/*
 * A RecyclerView whose height can be capped by a layout attribute or by setMaxHeight. When the cap
 * is positive, measuring swaps the parent's height constraint for an at-most limit of that size;
 * otherwise the parent's constraint is used unchanged.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ZTBMaxHeightRecyclerView extends RecyclerView {
    private int maxHeight = 0;

    public ZTBMaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.widget_MaxHeightRecyclerView);
        // getLayoutDimension also accepts match_parent and wrap_content, which come back as
        // negative values and so leave the height uncapped.
        maxHeight = a.getLayoutDimension(R.styleable.widget_MaxHeightRecyclerView_widget_maxHeight, maxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // A cap of 400 yields AT_MOST 400, so content needing 900 pixels is measured at 400 at
        // most, whatever the parent allowed.
        int height = maxHeight > 0 ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) : heightSpec;
        super.onMeasure(widthSpec, height);
    }

    public void setMaxHeight(int maxHeight) {
        // The new value applies at the next measure pass.
        this.maxHeight = maxHeight;
    }

    public ZTBMaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }
}
