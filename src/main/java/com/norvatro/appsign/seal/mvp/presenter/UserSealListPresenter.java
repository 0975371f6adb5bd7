/*
 * Loads the current user's seal list and deletes a seal, subscribing to streams from the model and
 * passing results or error text to the view. Each subscription is registered through addSubscribe.
 * A delete drives the loading indicator itself and, on success, asks the view to reload rather
 * than calling loadSealList directly.
 */
package com.norvatro.appsign.seal.mvp.presenter;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.SealInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import contract.UserSealListModel2;
import contract.UserSealListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class UserSealListPresenter extends BasePresenter<UserSealListModel2, UserSealListView> {
    public UserSealListPresenter(UserSealListModel2 model, UserSealListView rootView) {
        super(model, rootView);
    }

    /**
     * Shows no loading indicator; the view gets the whole list in one onNext call, or an error.
     */
    public void loadSealList() {
        addSubscribe(mModel.getSealList().subscribeWith(new DisposableSubscriber<List<SealInfoBean>>() {
            @Override
            public void onNext(List<SealInfoBean> userSealBeans) {
                mRootView.onListLoaded(userSealBeans);
            }

            @Override
            public void onError(Throwable t) {
                // The same throwable is converted to text twice, once for the error state and once
                // for the message, so both show the same text.
                mRootView.showError(ZTBExceptionHelper.handleException(t));
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * The loading indicator is hidden on both the success path and the error path, so a failed
     * delete does not leave it on screen.
     */
    public void deleteSeal(String sealId) {
        mRootView.showLoading();
        addSubscribe(mModel.deleteSeal(sealId).subscribeWith(new DisposableSubscriber<ZTBHttpResult>() {
            @Override
            public void onNext(ZTBHttpResult ztbHttpResult) {
                mRootView.hideLoading();
                // The view decides how to refresh after a delete; the success message is shown
                // after the reload request.
                mRootView.onReload();
                mRootView.showMessage(mRootView.getActivity().getString(R.string.delete_success));
            }

            @Override
            public void onError(Throwable t) {
                mRootView.hideLoading();
                mRootView.showMessage(ZTBExceptionHelper.handleException(t));
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
