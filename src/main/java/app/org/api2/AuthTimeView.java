/*
 * Display callback that receives an OrgAuthTimeDetail, added to BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;

import base.BaseLoadingView;

public interface AuthTimeView extends BaseLoadingView {
    void showAuthTime(OrgAuthTimeDetail orgAuthTimeDetail);
}
