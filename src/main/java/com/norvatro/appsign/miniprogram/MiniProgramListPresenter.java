/*
 * Loads the application-centre data for the list screen and forwards either the result or an error
 * message to the view.
 */
package com.norvatro.appsign.miniprogram;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import contract.MiniProgramListModelContract;
import contract.MiniProgramListViewContract;

public class MiniProgramListPresenter extends BasePresenter<MiniProgramListModelContract, MiniProgramListViewContract> {

    private boolean loaded = false;

    public MiniProgramListPresenter(MiniProgramListModelContract model, MiniProgramListViewContract view) {
        super(model, view);

    }

    public void loadRecords() {

        // addSubscribe registers the subscription with the base presenter. Each call starts a new
        // request. onNext passes the whole bean to showRecords, and errors are turned into a
        // message for showError.
        addSubscribe(ZTBServiceProvider.getInstance().getMiniProgramService().getApplicationCenter().subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplicationCenterBean>() {
            @Override
            public void onError(Throwable t) {
                mRootView.showError(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onNext(ApplicationCenterBean applicationCenterBean) {
                mRootView.showRecords(applicationCenterBean);
            }

            @Override
            public void onComplete() {

            }

        }));
    }
}
