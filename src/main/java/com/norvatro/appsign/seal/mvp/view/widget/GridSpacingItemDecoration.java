package com.norvatro.appsign.seal.mvp.view.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lays out grid items so horizontal gaps add up evenly between columns. spanCount must be nonzero,
 * because the column is position % spanCount.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {


    /**
     * 列数.
     */
    private int spanCount;
    /**
     * 水平间隔和垂直间隔.
     */
    private int spacing, verticalSpacing;

    /**
     * 网格间距装饰.
     *
     * @param spanCount         列数
     * @param verticalSpacing   垂直间隔
     * @param spacing           水平间隔
     */
    public GridSpacingItemDecoration(int spanCount, int verticalSpacing, int spacing) {
        // The constructor takes vertical spacing before horizontal, while the fields are declared
        // the other way round.
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * 用于控制网格子项之间的间距.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // item position
        int position = parent.getChildAdapterPosition(view);
        // item column
        int column = position % spanCount;

        // split the horizontal spacing evenly across the columns
        outRect.left = column * spacing / spanCount;
        // With integer division, spacing 30 and 3 columns give left/right of 0/20, 10/10 and 20/0.
        // Each inner gap is 30 and the outer edges are 0.
        outRect.right = spacing - (column + 1) * spacing / spanCount;

        if (position >= spanCount) {
            // spacing above every row except the first
            outRect.top = verticalSpacing;
        }
    }
}
