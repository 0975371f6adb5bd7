/*
 * Loads the data for an operation-record screen from three sources. The organisation list comes
 * from the shared org service. Filter options are loaded for a site and business line. Records are
 * queried for the chosen filter values. Each request is registered through addSubscribe and passes
 * its result to the matching view method. Errors hide loading, and the org and record loads then
 * show the no-data text. A failed filter load calls the view's reloadRecords instead of showing an
 * error.
 */
package com.norvatro.appsign.scan.mvp.presenter.record;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

import app.scan.operation.ScanOperationQueryApi;
import app.scan.operation.ScanOperationView;

public class ScanOperationRecordPresenter extends BasePresenter<ScanOperationQueryApi, ScanOperationView> {
    public ScanOperationRecordPresenter(ScanOperationQueryApi model, ScanOperationView rootView) {
        super(model, rootView);
    }

    public void loadOrgList() {
        // The org list comes from ZTBServiceProvider rather than this presenter's model, so it
        // does not use the query API passed to the constructor.
        addSubscribe(ZTBServiceProvider.getInstance().getOrgService().getOrgList()
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {

                    @Override
                    public void onNext(List<OrgInfoBean> list) {
                        mRootView.showOrgList(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(mRootView.getActivity().getString(R.string.no_data));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    public void loadFilter(String siteCode, String bizLine) {
        addSubscribe(mModel.getOperationFilter(siteCode, bizLine)
                .subscribeWith(new DisposableSubscriber<ScanOperationFilterBean>() {
                    @Override
                    public void onNext(ScanOperationFilterBean record) {
                        mRootView.showOperationFilter(record);
                    }

                    @Override
                    public void onError(Throwable t) {
                        // reloadRecords is called before hideLoading, so on a filter failure the
                        // view receives the reload request while loading is still showing.
                        mRootView.reloadRecords();
                        mRootView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * The eight arguments pass to queryOperationRecords unchanged and in the same order. Nothing
     * is checked or defaulted here, so null or empty filter values reach the model as they are.
     */
    public void loadRecords(int orientation, String siteCode, String bizLine,
                            String name, String idCode, String orgCode, String orgName,
                            String operationCode) {
        addSubscribe(mModel.queryOperationRecords(orientation, siteCode, bizLine,
                name, idCode, orgCode, orgName, operationCode)
                .subscribeWith(new DisposableSubscriber<List<ScanOperationRecordBean>>() {

                    @Override
                    public void onNext(List<ScanOperationRecordBean> list) {
                        mRootView.showRecords(list);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        // Both the no-data placeholder and the text from handleException are
                        // shown. The user gets a generic empty state plus the specific error
                        // reason.
                        mRootView.showError(mRootView.getActivity().getString(R.string.no_data));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
