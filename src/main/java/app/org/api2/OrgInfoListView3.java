/*
 * View callbacks for a list of OrgInfoBean, with separate methods for an empty state and an error
 * message.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoListView3 extends BaseLoadingView {

    void showOrgInfoEmpty();

    void showOrgInfoList(List<OrgInfoBean> orgInfoBeans);

    void showError(String errorMessage);

}
