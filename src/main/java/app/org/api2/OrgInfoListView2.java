/*
 * View callbacks for an OrgInfoBean list, a single record and a single record's detail, all typed
 * as OrgInfoBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface OrgInfoListView2 extends BaseLoadingView {

    void showOrgInfoList(List<OrgInfoBean> result);

    void showOrgInfo(OrgInfoBean result);

    void showOrgInfoDetail(OrgInfoBean result);

}
