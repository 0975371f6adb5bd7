package smartrefresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 刷新底部视图创建器
 */
public interface RefreshFooterFactory {
    /**
     * 创建刷新底部
     * @param context 上下文
     * @param layout  刷新内核
     */
    @NonNull
    RefreshFooter create(@NonNull Context context, @NonNull RefreshKernel layout);
}
