package commonview;

import base.BaseLoadingView;

/**
 * The view of the plain screens driven by CommonPresenter: the base view calls only.
 */
public interface AboutUsView extends BaseLoadingView {
}
