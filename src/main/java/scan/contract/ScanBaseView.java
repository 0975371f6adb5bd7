/*
 * Loading view that can also be told to dismiss its dialog.
 */
package scan.contract;

import base.BaseLoadingView;

public interface ScanBaseView extends BaseLoadingView {

    void dismissDialog();

}
