/* Stand-in for the not-served BGABaseAdapter library (cn.bingoogolapple.baseadapter): only the members this app calls. */
package cn.bingoogolapple.baseadapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a vertical RecyclerView so that a row comes to the top. A row that does not start a
 * category ends up just below the stuck category bar, whose height the delegate gives.
 */
public class BGARVVerticalScrollHelper {

    private final RecyclerView recyclerView;
    private final Delegate delegate;

    private BGARVVerticalScrollHelper(RecyclerView recyclerView, Delegate delegate) {
        this.recyclerView = recyclerView;
        this.delegate = delegate;
    }

    public static BGARVVerticalScrollHelper newInstance(RecyclerView recyclerView, Delegate delegate) {
        return new BGARVVerticalScrollHelper(recyclerView, delegate);
    }

    public void smoothScrollToPosition(int position) {
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager == null || position < 0) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            public int calculateDyToMakeVisible(View view, int snapPreference) {
                int dy = super.calculateDyToMakeVisible(view, snapPreference);
                if (delegate != null && manager.getTopDecorationHeight(view) == 0) {
                    dy += delegate.getCategoryHeight();
                }
                return dy;
            }
        };
        scroller.setTargetPosition(position);
        manager.startSmoothScroll(scroller);
    }

    /** Jumps without animation; a row that does not start a category lands below the stuck bar. */
    public void scrollToPosition(int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (!(manager instanceof LinearLayoutManager) || position < 0) {
            return;
        }
        int offset = 0;
        if (delegate != null) {
            View view = manager.findViewByPosition(position);
            if (view == null || manager.getTopDecorationHeight(view) == 0) {
                offset = delegate.getCategoryHeight();
            }
        }
        ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
    }

    public int findFirstVisibleItemPosition() {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        }
        return RecyclerView.NO_POSITION;
    }

    public interface Delegate {
        int getCategoryHeight();
    }

    public static class SimpleDelegate implements Delegate {
        @Override
        public int getCategoryHeight() {
            return 0;
        }
    }
}
