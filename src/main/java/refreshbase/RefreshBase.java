package refreshbase;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import smartrefresh.RefreshLayout;

/**
 * Callbacks a refresh layout gives to its header and footer, besides those in RefreshHeader.
 */
public interface RefreshBase {

    /**
     * The header moved: while the user drags it, or while it animates back.
     *
     * @param isDragging    true while the user's finger moves it
     * @param percent       offset / height
     * @param offset        current offset in pixels
     * @param height        height at which a release starts the refresh
     * @param maxDragHeight largest offset a drag can reach
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    /**
     * 水平拖动
     */
    void onHorizontalDrag(float percentX, int offsetX, int offsetMax);

    /**
     * 状态改变
     */
    void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
