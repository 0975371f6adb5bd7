/*
 * Callback that a view extending BaseLoadingView implements to display one ApplyStatusBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import base.BaseLoadingView;

public interface ApplyStatusDisplayView extends BaseLoadingView {

    void showApplyStatus(ApplyStatusBean applyStatusBean);

}
