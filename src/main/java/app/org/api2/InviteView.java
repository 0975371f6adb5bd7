/*
 * Display contract for one invite: a detail callback, one callback for each outcome (accepted,
 * expired, rejected, revoked), each given the same bean type, and content and error states.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgReceiveInviteInfoBean;

import base.BaseLoadingView;

public interface InviteView extends BaseLoadingView {

    void showInviteDetail(OrgReceiveInviteInfoBean receiveInviteInfoBean);

    void showInviteAccepted(OrgReceiveInviteInfoBean receiveInviteInfoBean);

    void showInviteExpired(OrgReceiveInviteInfoBean receiveInviteInfoBean);

    void showInviteRejected(OrgReceiveInviteInfoBean receiveInviteInfoBean);

    void showInviteRevoked(OrgReceiveInviteInfoBean receiveInviteInfoBean);

    void showContent();

    void showError(String errorMessage);
}
