/*
 * Drives an account-retrieval flow that needs identity documents. loadIdTypes fetches the
 * dictionary list stored under "account_retrieve_IDType" from the shared public service for the
 * view to offer as choices. uploadIdCardImages sends three images in one batch, each tagged with
 * its role. submitRetrieveInfo submits the person's details and SMS code through the model. Every
 * failure hides loading and shows a message built by ZTBExceptionHelper. Every subscription is
 * handed to addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import app.ui.contract.DictionaryUploadView;
import app.ui.contract.OrderSubmitApi;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class UploadRetrieveFilePresenter extends BasePresenter<OrderSubmitApi, DictionaryUploadView> {

    public UploadRetrieveFilePresenter(OrderSubmitApi model, DictionaryUploadView rootView) {
        super(model, rootView);
    }

    /** Load id types */
    public void loadIdTypes() {
        // The dictionary comes from the shared public service, not from this presenter's model,
        // and the string key selects which list is returned.
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("account_retrieve_IDType")
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {

                    @Override
                    public void onNext(List<DictionaryBean> retrieveBeans) {
                        mRootView.hideLoading();
                        mRootView.showDictionaryUpload(retrieveBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {

                    }
                })
        );
    }

    /** Upload id card images */
    public void uploadIdCardImages(String front, String side, String hand) {
        // Each body pairs the caller's string with a fixed role tag and an empty third value; the
        // role tag is what tells the three images apart in the batch.
        UploadBatchBody f = new UploadBatchBody(front, "idCardFront", "");
        UploadBatchBody s = new UploadBatchBody(side, "idCardSide", "");
        UploadBatchBody h = new UploadBatchBody(hand, "idCardHand", "");

        // All three bodies go in a single call, and the results come back together as one list.
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().uploadFiles(f, s, h)
                        .subscribeWith(new DisposableSubscriber<List<UploadFileResultBean>>() {
                            @Override
                            public void onNext(List<UploadFileResultBean> uploadFileResultBeans) {
                                // Loading is not hidden on this success path; only the error
                                // branch below hides it.
                                mRootView.showUploadedDictionary(uploadFileResultBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

    /** Submit retrieve info */
    public void submitRetrieveInfo(String name, String type, String number, String mobile, String sms) {
        // The values reach the model in the order received: name, type, number, mobile, then the
        // SMS code.
        addSubscribe(
                mModel.submitOrder(name, type, number, mobile, sms)
                        .subscribeWith(new DisposableSubscriber<CommonBean>() {
                            @Override
                            public void onNext(CommonBean commonBean) {
                                mRootView.hideLoading();
                                mRootView.showUploadedCommon(commonBean);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                // A failed submit leaves the entered values untouched here; the
                                // view only gets the message text.
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                            }

                            @Override
                            public void onComplete() {

                            }
                        })
        );
    }

}
