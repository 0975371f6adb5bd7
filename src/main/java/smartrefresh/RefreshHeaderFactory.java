package smartrefresh;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 刷新头部创建器
 */
public interface RefreshHeaderFactory {
    /**
     * 创建刷新头部
     * @param context 上下文
     * @param layout  刷新内核
     */
    @NonNull
    RefreshHeader create(@NonNull Context context, @NonNull RefreshKernel layout);
}
