package smartrefresh;

/**
 * The refresh layout as seen by its listeners: its settings (RefreshLayout) and its kernel.
 */
public interface RefreshContainer extends RefreshLayout, RefreshKernel {

    @Override
    RefreshContainer setEnableRefresh(boolean enabled);
}
