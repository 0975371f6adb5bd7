/*
 * View callbacks for a list of OrgInfoBean and for an error message string.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoListView extends BaseLoadingView {

    void showOrgInfoList(List<OrgInfoBean> list);

    void showError(String errorMessage);

}
