/*
 * Single callback that passes one OrgInfoBean to a view that extends BaseLoadingView.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import base.BaseLoadingView;

public interface OrgInfoViewSimple extends BaseLoadingView {

    void showOrgInfo(OrgInfoBean orgInfoBean);

}
