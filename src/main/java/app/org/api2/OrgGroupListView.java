/*
 * View callbacks for a group list, an organisation record and an error message, matching the two
 * result types of OrgGroupListApi.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgGroupListView extends BaseLoadingView {

    void showOrgGroupList(List<OrgGroupListBean> orgGroupListBeans);

    void showOrgInfo(OrgInfoBean orgInfoBean);

    void showError(String message);
}
