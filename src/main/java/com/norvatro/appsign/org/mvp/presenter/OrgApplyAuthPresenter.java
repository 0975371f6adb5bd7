/*
 * Loads a page of authorization records for an organization and cancels a single application.
 * loadAuthRecords passes its filters and page number straight to the model and hands the resulting
 * list to the view. cancelApply shows a success string resource and then switches the view to its
 * empty-record state.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import app.org.api2.OrgAuthRecordApi;
import app.org.api2.AuthRecordView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgApplyAuthPresenter extends BasePresenter<OrgAuthRecordApi, AuthRecordView> {

    public OrgApplyAuthPresenter(OrgAuthRecordApi authRecordApi, AuthRecordView authRecordView) {
        super(authRecordApi, authRecordView);
    }

    /**
     * 加载授权记录
     */
    public void loadAuthRecords(String orgId, String currentTime, String orderBy, int pageNo, String status) {
        // pageNo is forwarded unchanged. The presenter keeps no paging state, so the caller tracks
        // which page to request next.
        addSubscribe(((OrgAuthRecordApi) mModel).loadAuthRecords(orgId, currentTime, orderBy, pageNo, status).subscribeWith(new DisposableSubscriber<List<OrgApplyAuthRecordBean>>() {
            @Override
            public void onNext(List<OrgApplyAuthRecordBean> authRecordList) {
                mRootView.showAuthRecords(authRecordList);
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    public void cancelApply(String applyId) {
        addSubscribe(((OrgAuthRecordApi) mModel).cancelAuthRecord(applyId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // The success text is read through the view's activity, so getActivity must return
                // a live activity when the response arrives.
                mRootView.showMessage(mRootView.getActivity().getString(R.string.operation_success));
                // After a successful cancel, the view is switched to its empty state instead of
                // the list being reloaded.
                mRootView.showEmptyAuthRecords();
            }

            @Override
            public void onError(Throwable throwable) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
