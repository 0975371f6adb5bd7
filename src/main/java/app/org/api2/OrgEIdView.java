/*
 * View callbacks that both receive an OrgEIdBean, one to show it and one to show its detail.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import base.BaseLoadingView;

public interface OrgEIdView extends BaseLoadingView {

    void showOrgEId(OrgEIdBean orgEIdBean);

    void showOrgEIdDetail(OrgEIdBean orgEIdBean);

}
