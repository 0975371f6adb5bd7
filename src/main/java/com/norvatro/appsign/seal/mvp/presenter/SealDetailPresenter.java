package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.seal.bean.SealDetailBean;

import contract.SealDetailModel;
import contract.SealDetailView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

/**
 * 印章详情
 */

public class SealDetailPresenter extends BasePresenter<SealDetailModel, SealDetailView> {
    public SealDetailPresenter(SealDetailModel m, SealDetailView rootView) {
        super(m, rootView);
    }

    /**
     * 获取印章详情
     */
    public void loadSealDetail(String sealId) {
        // Failure shows the load-failed state instead of a message. On success onLoadComplete runs
        // before showSealDetail.
        addSubscribe(mModel.getSealDetail(sealId)
                .subscribeWith(new DisposableSubscriber<SealDetailBean>() {
                    @Override
                    public void onError(Throwable t) {
                        mRootView.showLoadFailed();
                    }

                    @Override
                    public void onNext(SealDetailBean bean) {
                        mRootView.onLoadComplete();
                        mRootView.showSealDetail(bean);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
