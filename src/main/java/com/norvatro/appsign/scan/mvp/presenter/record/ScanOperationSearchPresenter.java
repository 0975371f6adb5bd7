/*
 * Runs a record search for a person code, an operation type and a record id, and hands the
 * resulting list to the view. The request is registered through addSubscribe. On failure loading
 * is hidden and the message from ZTBExceptionHelper.handleException is shown as the view's error.
 */
package com.norvatro.appsign.scan.mvp.presenter.record;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.scan.operation.ScanRecordApi;
import app.scan.operation.ScanRecordListView;

public class ScanOperationSearchPresenter extends BasePresenter<ScanRecordApi, ScanRecordListView> {
    public ScanOperationSearchPresenter(ScanRecordApi model, ScanRecordListView rootView) {
        super(model, rootView);
    }

    public void searchRecords(int orientation, String personEcode, String operateType, String recordId) {
        addSubscribe(mModel.queryRecords(orientation, personEcode, operateType, recordId)
                .subscribeWith(new DisposableSubscriber<List<ScanOperationRecordBean>>() {

                    @Override
                    public void onNext(List<ScanOperationRecordBean> list) {
                        mRootView.showRecords(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // The error text here is the handled exception message itself, not the
                        // fixed no-data string used on the operation-record screen.
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
