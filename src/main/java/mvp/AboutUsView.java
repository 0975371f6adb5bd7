package mvp;

import base.BaseLoadingView;

/**
 * The view of the plain screens that only use the base loading and message calls.
 */
public interface AboutUsView extends BaseLoadingView {
}
