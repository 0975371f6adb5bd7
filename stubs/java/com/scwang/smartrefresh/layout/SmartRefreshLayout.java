/* Stand-in for the not-served SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import refreshlistener.OnRefreshListener;
import smartrefresh.RefreshContainer;
import smartrefresh.RefreshHeader;

/**
 * Pull-to-refresh container. It hosts one content view (its XML child) and an optional header
 * above it. When the content is at its top, pulling down moves both; releasing past the header
 * height enters {@link RefreshState#Refreshing} and calls the OnRefreshListener, and
 * {@link #finishRefresh()} moves them back. The header (the project's smartrefresh.RefreshHeader)
 * hears every state change.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshContainer {

    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;
    private static final int ANIMATION_DURATION = 300;

    private RefreshHeader refreshHeader;
    private View headerView;
    private View footerView;
    private int headerHeight;
    private boolean headerHeightSet;
    private float dragRate = DRAG_RATE;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private OnRefreshListener refreshListener;

    private RefreshState state = RefreshState.None;
    private int spinner;
    private ValueAnimator spinnerAnimator;

    private final int touchSlop;
    private float downY;
    private float dragStartY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100,
                context.getResources().getDisplayMetrics());
    }

    // ---- setup ----

    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        return setRefreshHeader(header, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width) {
        if (headerView != null) {
            removeView(headerView);
        }
        refreshHeader = header;
        headerView = header.getView();
        ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        int height = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        addView(headerView, 0, new MarginLayoutParams(width, height));
        header.onInitialized(this, headerHeight, getMaxDragHeight());
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(@NonNull RefreshHeader footer, boolean b) {
        if (footerView != null) {
            removeView(footerView);
        }
        // The footer is only added and laid out just below the bottom edge, and no pull ever moves
        // it into sight. The boolean argument is ignored. In the library, a footer is pulled into
        // view by dragging up when loading more is enabled.
        footerView = footer.getView();
        addView(footerView, new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return this;
    }

    /** Height in pixels at which a pull turns into a refresh. */
    @Override
    public SmartRefreshLayout setHeaderHeight(int height) {
        headerHeight = height;
        headerHeightSet = true;
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        // This stub stores the flag but never reads it, so it has no pull-up loading and never
        // calls a load-more listener. In the library, enabling load more lets a pull up at the
        // bottom of the content start a load.
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout getRefreshKernel() {
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public RefreshState getState() {
        return state;
    }

    // ---- refresh cycle ----

    @Override
    public SmartRefreshLayout setState(@NonNull RefreshState newState) {
        RefreshState oldState = state;
        if (oldState != newState) {
            state = newState;
            if (refreshHeader != null) {
                refreshHeader.onStateChanged(this, oldState, newState);
            }
        }
        return this;
    }

    /** Starts a refresh as if the user had pulled the header down and let go. */
    public boolean autoRefresh() {
        if (!enableRefresh || state != RefreshState.None) {
            return false;
        }
        // Unlike the library, which animates the header down before the refresh starts, this stub
        // steps through the pull states at once. It calls the OnRefreshListener before autoRefresh
        // returns, while the header is only starting to slide in.
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        startRefresh();
        return true;
    }

    private void startRefresh() {
        setState(RefreshState.RefreshReleased);
        animateSpinner(headerHeight);
        if (refreshHeader != null) {
            refreshHeader.onReleased(this, headerHeight, getMaxDragHeight());
            refreshHeader.onStartAnimator(this, headerHeight, getMaxDragHeight());
        }
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    /** Ends a running refresh: the header is told, then header and content move back. */
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(() -> {
            if (state != RefreshState.Refreshing) {
                return;
            }
            int finishDelay = refreshHeader != null ? refreshHeader.onFinish(this, success) : 0;
            setState(RefreshState.RefreshFinish);
            postDelayed(() -> {
                if (state == RefreshState.RefreshFinish) {
                    animateSpinner(0);
                    setState(RefreshState.None);
                }
            }, Math.max(0, finishDelay));
        }, Math.max(0, delayed));
        return this;
    }

    @Override
    public SmartRefreshLayout finishAnimation() {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
            spinnerAnimator = null;
        }
        moveSpinner(0, false);
        setState(RefreshState.None);
        return this;
    }

    @Override
    public ValueAnimator animateSpinner(int spinnerOffset) {
        if (spinnerAnimator != null) {
            spinnerAnimator.cancel();
        }
        final ValueAnimator animator = ValueAnimator.ofInt(spinner, spinnerOffset);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(a -> moveSpinner((Integer) a.getAnimatedValue(), false));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                if (spinnerAnimator == animator) {
                    spinnerAnimator = null;
                }
            }
        });
        spinnerAnimator = animator;
        animator.start();
        return animator;
    }

    private void moveSpinner(int offset, boolean isDragging) {
        spinner = offset;
        View content = getContentView();
        if (content != null) {
            content.setTranslationY(offset);
        }
        if (headerView != null) {
            headerView.setTranslationY(offset);
        }
        if (refreshHeader != null) {
            refreshHeader.onMoving(isDragging, headerHeight == 0 ? 0 : offset / (float) headerHeight,
                    offset, headerHeight, getMaxDragHeight());
        }
        if (isDragging) {
            setState(offset >= headerHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        }
    }

    private int getMaxDragHeight() {
        return (int) (headerHeight * MAX_DRAG_RATE);
    }

    // ---- touch ----

    private boolean canStartPull(float dy) {
        View content = getContentView();
        return enableRefresh && state == RefreshState.None && dy > touchSlop
                && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartPull(ev.getY() - downY)) {
                    dragging = true;
                    dragStartY = ev.getY();
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return enableRefresh && state == RefreshState.None;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && canStartPull(ev.getY() - downY)) {
                    dragging = true;
                    dragStartY = ev.getY();
                }
                if (dragging) {
                    int offset = (int) (Math.max(0, ev.getY() - dragStartY) * dragRate);
                    moveSpinner(Math.min(offset, getMaxDragHeight()), true);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    if (state == RefreshState.ReleaseToRefresh) {
                        startRefresh();
                    } else {
                        setState(RefreshState.PullDownCanceled);
                        animateSpinner(0);
                        setState(RefreshState.None);
                    }
                }
                return true;
            default:
                return dragging;
        }
    }

    // ---- layout ----

    /** The first child that is neither the header nor the footer. */
    private View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headerView && child != footerView) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            measureChildWithMargins(content, widthMeasureSpec, 0, heightMeasureSpec, 0);
            if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                width = content.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            }
            if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
                height = content.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (headerView != null) {
            ViewGroup.LayoutParams lp = headerView.getLayoutParams();
            int heightSpec;
            if (lp.height > 0) {
                heightSpec = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            } else {
                heightSpec = MeasureSpec.makeMeasureSpec(headerHeight, MeasureSpec.EXACTLY);
            }
            headerView.measure(childWidthSpec, heightSpec);
            if (!headerHeightSet && headerView.getMeasuredHeight() > 0) {
                headerHeight = headerView.getMeasuredHeight();
            }
        }
        if (footerView != null) {
            footerView.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        View content = getContentView();
        if (content != null && content.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            content.layout(cl, ct, cl + content.getMeasuredWidth(), ct + content.getMeasuredHeight());
        }
        if (headerView != null) {
            // above the top edge, moved into sight by the spinner offset
            headerView.layout(left, top - headerView.getMeasuredHeight(),
                    left + headerView.getMeasuredWidth(), top);
        }
        if (footerView != null) {
            int bottom = getMeasuredHeight() - getPaddingBottom();
            footerView.layout(left, bottom, left + footerView.getMeasuredWidth(),
                    bottom + footerView.getMeasuredHeight());
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }
}
