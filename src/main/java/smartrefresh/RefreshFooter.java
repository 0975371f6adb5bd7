package smartrefresh;

/**
 * 刷新底部
 */
public interface RefreshFooter extends RefreshHeader {

    /**
     * 设置是否没有更多数据
     */
    boolean setNoMoreData(boolean noMoreData);
}
