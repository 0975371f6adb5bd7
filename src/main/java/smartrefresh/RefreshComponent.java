package smartrefresh;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

/**
 * Content side of a refresh layout. It moves the content view, forwards touch events and reports
 * scrolling and nesting state.
 */
public interface RefreshComponent {

    /**
     * 获取当前视图
     */
    View getView();

    /**
     * 移动内容
     */
    void moveContent(int offset, int headerOffset, int footerOffset);

    /**
     * 创建动画更新监听器
     *
     * @param offset 偏移量
     */
    ValueAnimator.AnimatorUpdateListener createAnimatorUpdater(int offset);

    boolean isScrolling();

    /**
     * 内容或者视图布局完成
     * @param contentView 内容视图
     */
    void onContentLayout(RefreshLayout refreshLayout, View contentView, View spinnerIndicator);

    /**
     * 转发触摸事件
     * @param event 触摸事件
     */
    void onTouchEvent(MotionEvent event);

    /**
     * 获取Spinner视图
     */
    View getSpinnerView();

    /**
     * 设置内容的检查器
     * @param checker 自定义内容检查器
     */
    void setContentChecker(ContentChecker checker);

    boolean isNestedEnabled();

    void setEnableNested(boolean enabled);

}
