package app.org.api2;

import mvp.BaseLoadingView;

public interface LoadingView extends BaseLoadingView {

    /**
     * Adds a second loading callback beyond those inherited from BaseLoadingView.
     */
    void showLoading2();
}
