/*
 * Drives a member-detail screen through its view: loadMemberInfo fetches one member of an org and
 * hands it to the view, and deleteMember removes that member and then closes the screen. Both
 * requests use the model and view held by BasePresenter and are passed to its addSubscribe.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.R;
import com.norvatro.appsign.org.bean.OrgMemberInfoBean;

import app.org.api2.MemberView;
import app.org.api2.OrgMemberApi;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

public class OrgMemberInfoPresenter extends BasePresenter<OrgMemberApi, MemberView> {

    public OrgMemberInfoPresenter(OrgMemberApi orgMemberModel, MemberView memberView) {
        super(orgMemberModel, memberView);
    }

    public void deleteMember(String orgId, String userId) {
        // Loading is shown before the request and hidden only in onComplete or onError; onNext
        // itself reports success and finishes the activity.
        mRootView.showLoading();
        addSubscribe(mModel.removeMember(orgId, userId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult fileBaseBean) {
                mRootView.showMessage(mRootView.getActivity().getString(com.norvatro.appsign.common.R.string.delete_success));
                mRootView.getActivity().finish();
            }

            @Override
            public void onComplete() {
                mRootView.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                mRootView.hideLoading();
                mRootView.showErrorConfirmDialog(ZTBExceptionHelper.handleException(e));
            }
        }));
    }

    public void loadMemberInfo(String orgId, String userId) {
        addSubscribe(mModel.queryMemberInfo(orgId, userId).subscribeWith(new DisposableSubscriber<OrgMemberInfoBean>() {
            @Override
            public void onNext(OrgMemberInfoBean memberInfoBean) {
                // The view switches to its content state before the member is bound.
                mRootView.showContent();
                mRootView.showMemberInfo(memberInfoBean);
            }

            @Override
            public void onError(Throwable e) {
                // The error state gets a fixed string resource, while the handled exception text
                // goes to a separate message.
                mRootView.showError(mRootView.getActivity().getString(R.string.org_permission_granted));
                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
