/*
 * Display contract for the org screen: a list of groups, org info, authorization time, an empty
 * state, an error message, and two separate ApplyStatusBean callbacks, one for status and one for
 * an apply result.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgView extends BaseLoadingView {

    void showOrgGroups(List<OrgGroupListBean> orgGroupList);

    void showOrgInfo(OrgInfoBean orgInfoBean);

    void showAuthTime(OrgAuthTimeDetail orgAuthTimeDetail);

    void showNoData();

    void showApplyStatus(ApplyStatusBean applyStatusBean);

    void showApplyResult(ApplyStatusBean applyStatusBean);

    void showError(String message);
}
