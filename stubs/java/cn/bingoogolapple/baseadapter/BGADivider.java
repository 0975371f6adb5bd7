/* Stand-in for the not-served BGABaseAdapter library (cn.bingoogolapple.baseadapter): only the members this app calls. */
package cn.bingoogolapple.baseadapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Divider decoration for a vertical list: draws the given drawable below each row (except the
 * first startSkipCount rows, the last row and a row that ends a category), indented by the left
 * and right margins. With a SuspensionCategoryDelegate it also draws a category title bar above
 * the first row of every category, and keeps the title of the top category stuck to the top.
 */
public class BGADivider extends RecyclerView.ItemDecoration {

    @DrawableRes
    private final int drawableResId;
    private Drawable drawable;
    private int startSkipCount;
    @DimenRes
    private int marginLeftResId;
    @DimenRes
    private int marginRightResId;
    private SuspensionCategoryDelegate delegate;

    private BGADivider(@DrawableRes int drawableResId) {
        this.drawableResId = drawableResId;
    }

    public static BGADivider newDrawableDivider(@DrawableRes int drawableResId) {
        return new BGADivider(drawableResId);
    }

    /** Rows before this position get no divider. */
    public BGADivider setStartSkipCount(int startSkipCount) {
        this.startSkipCount = Math.max(0, startSkipCount);
        return this;
    }

    public BGADivider setMarginLeftResource(@DimenRes int resId) {
        this.marginLeftResId = resId;
        return this;
    }

    public BGADivider setMarginRightResource(@DimenRes int resId) {
        this.marginRightResId = resId;
        return this;
    }

    public BGADivider setDelegate(SuspensionCategoryDelegate delegate) {
        this.delegate = delegate;
        if (delegate != null) {
            delegate.initCategoryAttr();
        }
        return this;
    }

    private Drawable getDrawable(Context context) {
        if (drawable == null) {
            drawable = ContextCompat.getDrawable(context, drawableResId);
        }
        return drawable;
    }

    private int getDividerHeight(Context context) {
        Drawable d = getDrawable(context);
        return d == null ? 0 : Math.max(1, d.getIntrinsicHeight());
    }

    private static int dimen(Context context, @DimenRes int resId) {
        return resId == 0 ? 0 : context.getResources().getDimensionPixelSize(resId);
    }

    private boolean hasDivider(int position, int itemCount) {
        if (position < startSkipCount || position >= itemCount - 1) {
            return false;
        }
        return delegate == null || !delegate.isCategoryFistItem(position + 1);
    }

    private boolean hasCategory(int position) {
        return delegate != null && delegate.isCategoryFistItem(position);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int itemCount = state.getItemCount();
        outRect.set(0, hasCategory(position) ? delegate.getCategoryHeight() : 0, 0,
                hasDivider(position, itemCount) ? getDividerHeight(parent.getContext()) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Context context = parent.getContext();
        Drawable d = getDrawable(context);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childTop = child.getTop() - lp.topMargin + Math.round(child.getTranslationY());
            int childBottom = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
            if (hasCategory(position)) {
                int height = delegate.getCategoryHeight();
                delegate.drawCategory(canvas, left, childTop - height, right, childTop, delegate.getCategoryName(position));
            }
            if (d != null && hasDivider(position, itemCount)) {
                d.setBounds(left + dimen(context, marginLeftResId), childBottom,
                        right - dimen(context, marginRightResId), childBottom + getDividerHeight(context));
                d.draw(canvas);
            }
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (delegate == null || parent.getChildCount() == 0) {
            return;
        }
        int first = delegate.getFirstVisibleItemPosition();
        if (first < 0 || first >= state.getItemCount()) {
            return;
        }
        String name = delegate.getCategoryName(first);
        if (name == null) {
            return;
        }
        int height = delegate.getCategoryHeight();
        int top = parent.getPaddingTop();
        // the next category's bar pushes the stuck bar up
        RecyclerView.ViewHolder next = parent.findViewHolderForAdapterPosition(first + 1);
        if (next != null && first + 1 < state.getItemCount() && delegate.isCategoryFistItem(first + 1)) {
            int nextBarTop = next.itemView.getTop() - height;
            if (nextBarTop < top + height) {
                top = nextBarTop - height;
            }
        }
        delegate.drawCategory(canvas, parent.getPaddingLeft(), top,
                parent.getWidth() - parent.getPaddingRight(), top + height, name);
    }

    /**
     * Tells the divider where categories start and what they are called, and draws their title
     * bars. The fields may be changed in {@link #initCategoryAttr()}.
     */
    public abstract static class SuspensionCategoryDelegate {
        protected int mCategoryBackgroundColor = 0xFFF2F2F2;
        protected int mCategoryTextColor = 0xFF999999;
        protected int mCategoryTextSize = px(TypedValue.COMPLEX_UNIT_SP, 14);
        protected int mCategoryPaddingLeft = px(TypedValue.COMPLEX_UNIT_DIP, 16);
        protected int mCategoryHeight = px(TypedValue.COMPLEX_UNIT_DIP, 32);

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        private static int px(int unit, float value) {
            return (int) TypedValue.applyDimension(unit, value, Resources.getSystem().getDisplayMetrics());
        }

        protected abstract String getCategoryName(int position);

        protected abstract int getFirstVisibleItemPosition();

        protected abstract boolean isCategoryFistItem(int position);

        /** Called once when the delegate is set on a divider. */
        public abstract void initCategoryAttr();

        public int getCategoryHeight() {
            return mCategoryHeight;
        }

        void drawCategory(Canvas canvas, int left, int top, int right, int bottom, String name) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(mCategoryBackgroundColor);
            canvas.drawRect(left, top, right, bottom, paint);
            if (name == null) {
                return;
            }
            paint.setColor(mCategoryTextColor);
            paint.setTextSize(mCategoryTextSize);
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = top + (bottom - top) / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(name, left + mCategoryPaddingLeft, baseline, paint);
        }
    }
}
