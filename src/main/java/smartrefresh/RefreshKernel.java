/*
 * Control surface whose setters return the kernel itself for chaining, plus access to the hosting
 * ViewGroup.
 */
package smartrefresh;

import android.view.ViewGroup;

public interface RefreshKernel {


    RefreshKernel setDragRate(float rate);

    /**
     * 设置是否启用刷新
     */
    RefreshKernel setEnableRefresh(boolean enabled);


    RefreshKernel setEnableLoadMore(boolean enabled);

    /**
     * 获取刷新布局
     */
    ViewGroup getLayout();
}
