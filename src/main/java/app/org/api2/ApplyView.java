/*
 * Display callback that receives an ApplyStatusBean as apply detail.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import base.BaseLoadingView;

public interface ApplyView extends BaseLoadingView {

    void showApplyDetail(ApplyStatusBean applyStatusBean);
}
