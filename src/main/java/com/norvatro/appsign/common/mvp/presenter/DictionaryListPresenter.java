/*
 * Loads dictionary data for a DictionaryListView. A code-specific list comes from the public
 * service, and the region tree comes from the model. Each request is registered with addSubscribe.
 * Success and failure both hide the loading indicator before handing the list or the error text to
 * the view.
 */
package com.norvatro.appsign.common.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import mvp.IDictionaryListModel;
import app.ui.contract.DictionaryListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

/**
 * 字典列表Presenter
 *
 */
public class DictionaryListPresenter extends BasePresenter<IDictionaryListModel, DictionaryListView> {

    public DictionaryListPresenter(IDictionaryListModel dictionaryListModel, DictionaryListView mRootView) {
        super(dictionaryListModel, mRootView);
    }

    /**
     * dictCode is passed through unchanged. Each call registers a separate subscription, so
     * repeated calls each deliver their own list to showDictionaryList.
     */
    public void loadDictionaries(String dictCode) {
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService().getDictionaryList(dictCode)
                .subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {

                    @Override
                    public void onNext(List<DictionaryBean> dictionaryList) {
                        mRootView.hideLoading();
                        mRootView.showDictionaryList(dictionaryList);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Converts the error text twice and sends it to both showError and
                        // showMessage. loadAllDictionaries uses only showMessage.
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadAllDictionaries() {
        // Reads the region tree from the model rather than the public service. The result goes to
        // the same view callback, so the view cannot tell the two sources apart.
        addSubscribe(mModel.getRegionTree().subscribeWith(new DisposableSubscriber<List<DictionaryBean>>() {
            @Override
            public void onNext(List<DictionaryBean> dictionaryList) {
                mRootView.hideLoading();
                mRootView.showDictionaryList(dictionaryList);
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
