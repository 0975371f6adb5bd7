package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import base.BaseView;

public interface OrgInfoLoadView extends BaseView {

    /**
     * A single callback for an OrgInfoBean.
     */
    void showOrgInfo(OrgInfoBean orgInfoBean);
}
