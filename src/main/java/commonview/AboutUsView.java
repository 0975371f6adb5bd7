package commonview;

import base.BaseLoadingView;

/**
 * The view of the screens driven by CommonPresenter and PreviewImagePresenter: only the base view
 * calls (loading, messages, the activity).
 */
public interface AboutUsView extends BaseLoadingView {
}
