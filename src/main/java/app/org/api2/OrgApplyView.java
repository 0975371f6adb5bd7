/*
 * Display contract for the org apply flow: org info, authorization time, a CommonBean result,
 * content and error states, and a callback that delivers an ApplyStatusBean together with an error
 * string.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.OrgInfoBean;

import base.BaseLoadingView;

public interface OrgApplyView extends BaseLoadingView {

    void showApplyWithMessage(ApplyStatusBean applyStatusBean, String error);

    void showOrgInfo(OrgInfoBean orgInfoBean);

    void showAuthTime(OrgAuthTimeDetail authTimeDetail);

    void showCommonResult(CommonBean commonBean);

    void showContent();

    void showError(String errorMessage);
}
