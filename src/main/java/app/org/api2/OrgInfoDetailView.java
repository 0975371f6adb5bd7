/*
 * Callback receiving the OrgEIdBean.OrgInfo record that OrgInfoDetailApi emits.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import base.BaseLoadingView;

public interface OrgInfoDetailView extends BaseLoadingView {

    void showOrgInfoDetail(OrgEIdBean.OrgInfo orgInfo);

}
