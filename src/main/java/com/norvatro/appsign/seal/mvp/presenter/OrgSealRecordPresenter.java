/*
 * Loads the records of one seal within an organization and hands the list to the view. A failure
 * shows the same converted text both as the error state and as a message. No loading indicator is
 * shown or hidden.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import contract.SealRecordModel;
import contract.SealRecordView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgSealRecordPresenter extends BasePresenter<SealRecordModel, SealRecordView> {
    public OrgSealRecordPresenter(SealRecordModel sealModel, SealRecordView rootView) {
        super(sealModel, rootView);
    }

    /**
     * 获取印章列表
     *
     * @param orgId
     * @param sealType
     * @param sealId
     */
    public void loadSealRecords(String orgId, String sealType, int sealId) {
        // orgId, sealType and the numeric sealId are passed to the model unchanged, and whatever
        // list is emitted goes to the view as is.
        addSubscribe(mModel.getSealRecords(orgId, sealType, sealId).subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
            @Override
            public void onError(Throwable throwable) {
                mRootView.showError(ZTBExceptionHelper.handleException(throwable));
                mRootView.showMessage(ZTBExceptionHelper.handleException(throwable));
            }

            @Override
            public void onNext(List<SealInfoBean> list) {
                mRootView.showSealRecords(list);
            }

            @Override
            public void onComplete() {
            }
        }));
    }
}
