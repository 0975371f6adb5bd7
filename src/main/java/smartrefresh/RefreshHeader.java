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
    void onInitialized(RefreshLayout refreshLayout, int height, int extendHeight);

    /**
     * 手指拖动下拉
     *
     * @param percent     下拉百分比
     * @param offset      下拉偏移量
     * @param height      HeaderHeight or FooterHeight
     */
    void onPulling(float percent, int offset, int height);

    /**
     * 释放阶段
     */
    void onReleased(RefreshKernel kernel, int height, int duration);

    /**
     * 动画开启
     */
    void onStartAnimator(RefreshKernel kernel, int height, int duration);


    /**
     * 动画结束
     *
     * @param layout 刷新内核
     * @param success 数据是否刷新成功
     * @return 完成延迟
     */
    int onFinish(RefreshKernel layout, boolean success);

    /**
     * 移动变化
     */
    void onMoveChanged(boolean isDragging, float percent, int offset, int height, int extendHeight);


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
