package smartrefresh;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import refreshbase.RefreshBase;
import refreshstyle.SpinnerStyle;

/**
 * 刷新头部
 */
public interface RefreshHeader extends RefreshBase {

    /**
     * 初始化
     */
    void onInitialized(RefreshKernel kernel, int height, int maxDragHeight);

    /**
     * 释放阶段
     */
    void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight);

    /**
     * 动画开启
     */
    void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight);


    /**
     * 动画结束
     *
     * @param layout 刷新布局
     * @param success 数据是否刷新成功
     * @return 完成延迟
     */
    int onFinish(RefreshLayout layout, boolean success);


    /**
     * 设置主要的颜色
     */
    void setPrimaryColors(@ColorInt int... colors);


    /**
     * @return 获取刷新头部视图
     */
    @NonNull View getView();

    /**
     * @return 获取变换方式
     */
    @NonNull SpinnerStyle getSpinnerStyle();

    /**
     * 是否支持横向拖动
     */
    boolean isSupportHorizontalDrag();
}
