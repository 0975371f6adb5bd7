/*
 * Loads one seal's detail by id through the model. On success it shows the content state first and
 * then hands the bean to showSealDetail.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.seal.bean.SealDetailBean;

import contract.ISealDetailModel;
import contract.SealDetailView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 印章详情
 */

public class SealDetailPresenter extends BasePresenter<ISealDetailModel, SealDetailView> {
    public SealDetailPresenter(ISealDetailModel m, SealDetailView rootView) {
        super(m, rootView);
    }

    /**
     * 获取印章详情
     */
    public void loadSealDetail(String sealId) {
        addSubscribe(mModel.getSealDetail(sealId)
                .subscribeWith(new DisposableSubscriber<SealDetailBean>() {
                    @Override
                    public void onError(Throwable t) {
                        // A failure shows the error state with a null argument, so no exception
                        // text reaches the view from here.
                        mRootView.showError(null);
                    }

                    @Override
                    public void onNext(SealDetailBean bean) {
                        mRootView.showContent();
                        mRootView.showSealDetail(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
