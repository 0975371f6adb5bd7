package smartrefresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 布局初始化器
 */
public interface LayoutInitializer {
    /**
     * 初始化布局
     * @param context 上下文
     * @param layout  刷新内核
     */
    void initialize(@NonNull Context context, @NonNull RefreshKernel layout);
}
