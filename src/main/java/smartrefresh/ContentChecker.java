/*
 * Answers, per content view, whether refresh or load-more may proceed.
 */
package smartrefresh;

import android.view.View;

/**
 * 内容的检查器
 */
public interface ContentChecker {
    boolean canRefresh(View content);
    boolean canLoadMore(View content);
}
