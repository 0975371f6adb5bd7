/*
 * Loads the organization list for seal management and hands it to the view in a single call. The
 * request goes straight to the org service from ZTBServiceProvider rather than through the
 * injected model.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import contract.ISealManageModel;
import contract.SealManageView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 印章管理
 */

public class SealManagePresenter extends BasePresenter<ISealManageModel, SealManageView> {
    public SealManagePresenter(ISealManageModel m, SealManageView rootView) {
        super(m, rootView);
    }

    /**
     * 加载机构列表
     */
    public void loadOrgList() {
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgList()
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {
                    @Override
                    public void onError(Throwable t) {
                        // Failures reach showError with the text from handleException. Success
                        // passes the whole list to onListLoaded, and no loading or content state
                        // is changed here.
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onNext(List<OrgInfoBean> list) {
                        mRootView.onListLoaded(list);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
