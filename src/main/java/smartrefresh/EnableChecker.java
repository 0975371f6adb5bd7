/*
 * Single-method callback that decides from a RefreshKernel whether refresh is enabled.
 */
package smartrefresh;

public interface EnableChecker {
    boolean isRefreshEnabled(RefreshKernel refreshKernel);
}
