/*
 * Display callback that receives an ApplyStatusBean, added to the BaseLoadingView contract.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import base.BaseLoadingView;

public interface ApplyStatusView extends BaseLoadingView {

    void showApplyStatus(ApplyStatusBean applyStatusBean);
}
