/*
 * Places visible children in a grid with a fixed number of columns. onMeasure and onLayout walk
 * the children in the same order with the same row counting. Measure fixes each child's width to
 * one cell and totals the row heights, and layout then places children from those measured sizes.
 * Children that are GONE are skipped by both, so they take up no cell.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows of a fixed number of equal-width cells (three by default), with a
 * gap between cells and rows; a row is as tall as its tallest child.
 */
public class ZTBFixGridLayout extends ViewGroup {

    private int columnCount = 3;
    /**
     * The spacing is set to 10dp in the constructor. The same value serves as the gap between
     * columns and between rows.
     */
    private int spacing;

    public ZTBFixGridLayout(Context context) {
        this(context, null);
    }

    public ZTBFixGridLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBFixGridLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
    }

    public void setColumnCount(int columnCount) {
        // The column count is never allowed below one, so cellWidth never divides by zero.
        this.columnCount = Math.max(1, columnCount);
        requestLayout();
    }

    public void setSpacing(int spacing) {
        this.spacing = spacing;
        requestLayout();
    }

    /**
     * For example, with width 340, padding 10 and 10, spacing 10 and 3 columns, it computes 340 -
     * 20 - 20 = 300, and 300 / 3 = 100. Pixels lost to the integer division stay empty at the
     * right. A negative result becomes 0.
     */
    private int cellWidth(int width) {
        int content = width - getPaddingLeft() - getPaddingRight() - spacing * (columnCount - 1);
        return Math.max(0, content / columnCount);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec size is used whatever its mode, so the grid always takes the width it is
        // offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = cellWidth(width);
        int height = getPaddingTop() + getPaddingBottom();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child gets exactly one cell of width and any height it asks for.
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            // Each full row adds its tallest height plus one gap, and then counting starts a new
            // row.
            if (++column == columnCount) {
                height += rowHeight + spacing;
                rowHeight = 0;
                column = 0;
            }
        }
        // A partial last row adds its height without a gap. Otherwise the gap added after the last
        // full row is taken off again. For example, six children of height 50 in 3 columns give
        // padding + 50 + 10 + 50 + 10 - 10, which is padding + 110. With no children the height is
        // just the padding.
        if (column > 0) {
            height += rowHeight;
        } else if (height > getPaddingTop() + getPaddingBottom()) {
            height -= spacing;
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The cell width is worked out again from the width actually given, in the same way as in
        // onMeasure.
        int cell = cellWidth(r - l);
        int top = getPaddingTop();
        int rowHeight = 0;
        int column = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // A child's left edge is its column times one cell plus one gap. For example, column 2
            // with cell 100 and spacing 10 starts 220 past the left padding.
            int left = getPaddingLeft() + column * (cell + spacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            if (++column == columnCount) {
                top += rowHeight + spacing;
                rowHeight = 0;
                column = 0;
            }
        }
    }
}
