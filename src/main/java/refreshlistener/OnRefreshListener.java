package refreshlistener;

import androidx.annotation.NonNull;

import smartrefresh.RefreshContainer;

/**
 * 刷新监听器
 */
public interface OnRefreshListener {
    /**
     * Called once the user released the header past its height.
     *
     * @param refreshLayout the layout that is refreshing; call finishRefresh on it when done
     */
    void onRefresh(@NonNull RefreshContainer refreshLayout);
}
