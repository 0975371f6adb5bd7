/*
 * Verifies a user's identity during account retrieval. loadVerifyIdTypes fetches the dictionary
 * list stored under "account_retrieve_verify" from the public service so the view can list the
 * allowed ID types. verifyUserInfo sends the chosen type, ID number and phone to the model's
 * retrieveAccount and hands the AccountRetrieveBean to showAccountRetrieve. Both calls hide
 * loading on success and on failure, show errors through ZTBExceptionHelper, and pass their
 * subscription to addSubscribe.
 */
package com.norvatro.appsign.user.mvp.presenter;

import app.ui.contract.AccountRetrieveApi;
import app.ui.contract.AccountRetrieveView;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.user.bean.AccountRetrieveBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class VerifyUserInfoPresenter extends BasePresenter<AccountRetrieveApi, AccountRetrieveView> {


    public VerifyUserInfoPresenter(AccountRetrieveApi model, AccountRetrieveView rootView) {
        super(model, rootView);
    }

    /**
     * Load verify IdTypes.
     * 证件类型列表
     */
    public void loadVerifyIdTypes() {
        // This key differs from "account_retrieve_IDType" in UploadRetrieveFilePresenter, so this
        // screen can receive a different list of ID types.
        addSubscribe(
                ZTBServiceProvider.getInstance().getPublicService().getDictionaryList("account_retrieve_verify")
                        .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
                            @Override
                            public void onNext(List<DictionaryBean> dictionaryBeans) {
                                mRootView.hideLoading();
                                // The dictionary list goes to the view as received, with no
                                // filtering or sorting here.
                                mRootView.showDictionaries(dictionaryBeans);
                            }

                            @Override
                            public void onError(Throwable e) {
                                mRootView.hideLoading();
                                mRootView.showMessage(ZTBExceptionHelper.handleException(e));

                            }

                            @Override
                            public void onComplete() {

                            }
                        }));
    }


    public void verifyUserInfo(String idType, String idNumber, String phone) {
        // The values are passed to retrieveAccount in the order type, ID number, phone, exactly as
        // given, with no local check.
        addSubscribe(mModel.retrieveAccount(idType, idNumber, phone)
                .subscribeWith(new DisposableSubscriber<AccountRetrieveBean>() {
                    @Override
                    public void onNext(AccountRetrieveBean retrieveBean) {
                        mRootView.hideLoading();
                        // The view gets the whole bean, and any choice about the next step is left
                        // to the view.
                        mRootView.showAccountRetrieve(retrieveBean);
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
}
