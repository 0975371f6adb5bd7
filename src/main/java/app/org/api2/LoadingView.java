/*
 * Loading-view contract with one extra callback that signals a successful group change.
 */
package app.org.api2;

import base.BaseLoadingView;

public interface LoadingView extends BaseLoadingView {

    void onChangeGroupSuccess();
}
