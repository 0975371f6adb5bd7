/*
 * Callback that receives one ApplyStatusBean as a result, on a view that also extends
 * BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import base.BaseLoadingView;

public interface ApplyStatusResultView extends BaseLoadingView {

    void showApplyStatusResult(ApplyStatusBean applyStatus);

}
