/* Stand-in for the not-served SmartRefreshLayout 1.x library (com.scwang.smartrefresh.layout): only the members this app calls. */
package com.scwang.smartrefresh.layout.constant;

/** States of a pull-to-refresh cycle, in the order SmartRefreshLayout goes through them. */
public enum RefreshState {
    None,
    PullDownToRefresh,
    PullDownCanceled,
    ReleaseToRefresh,
    RefreshReleased,
    Refreshing,
    RefreshFinish
}
