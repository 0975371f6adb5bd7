/*
 * Loads a list of OrgGroupOrBankBean for a code through OrgGroupApi. It hands the list to the
 * view's showOrgGroups, or a ZTBExceptionHelper message to showMessage when the request fails.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import app.org.api2.OrgGroupApi;
import app.org.api2.OrgGroupView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgSelectBankPresenter extends BasePresenter<OrgGroupApi, OrgGroupView> {
    public OrgSelectBankPresenter(OrgGroupApi model, OrgGroupView rootView) {
        super(model, rootView);
    }

    /**
     * code is passed unchanged to loadOrgGroups, and loading is hidden on both outcomes but not
     * shown here. The Disposable goes to addSubscribe.
     */
    public void loadBanks(String code) {
        Disposable tDisposable = mModel.loadOrgGroups(code)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupOrBankBean>>() {

                    @Override
                    public void onNext(List<OrgGroupOrBankBean> orgGroupBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgGroups(orgGroupBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }
}
