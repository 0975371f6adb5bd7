package smartrefresh;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/**
 * Setters and actions return a RefreshLayout, so calls can be chained.
 */
public interface RefreshLayout {

    /**
     * Switches the layout to the given state, which must not be null.
     */
    RefreshLayout setState(@NonNull RefreshState toRefreshState);

    /**
     * 完成刷新
     *
     * @param delayed 显示完成状态延迟
     * @param success 数据是否成功刷新
     */
    RefreshLayout finishRefresh(int delayed, boolean success);

    /**
     * 设置下拉刷新头部
     *
     * @param header 刷新头部
     */
    RefreshLayout setRefreshHeader(@NonNull RefreshHeader header, int width);

    /**
     * 设置头部高度
     */
    RefreshLayout setHeaderHeight(int height);

    /**
     * 设置刷新底部
     * @param footer 刷新底部
     */
    RefreshLayout setRefreshFooter(@NonNull RefreshHeader footer, boolean b);



    /**
     * 设置是否启用刷新
     */
    RefreshLayout setEnableRefresh(boolean enabled);


    RefreshLayout finishAnimation();

    /**
     * 获取刷新内核
     */
    RefreshKernel getRefreshKernel();

    /**
     * 执行 Spinner 动画
     *
     * @param spinnerOffset spinner 偏移量
     * @return ValueAnimator 动画
     */
    ValueAnimator animateSpinner(int spinnerOffset);
}
