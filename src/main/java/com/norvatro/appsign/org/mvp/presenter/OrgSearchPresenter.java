/*
 * Runs three organization lookups from a search key and routes each result to its own view method:
 * a single lookup, a detail lookup and a list lookup. All three hide loading on either outcome
 * without showing it. They show a ZTBExceptionHelper message on failure and pass their Disposable
 * to addSubscribe.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;

import app.org.api2.OrgChildInfoApi;
import app.org.api2.OrgInfoListView2;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgSearchPresenter extends BasePresenter<OrgChildInfoApi, OrgInfoListView2> {

    public OrgSearchPresenter(OrgChildInfoApi model, OrgInfoListView2 rootView) {
        super(model, rootView);
    }

    /**
     * Pairs the model's loadOrgInfo with the view's showOrgInfoDetail, while findOrgDetail below
     * pairs loadOrgInfoDetail with showOrgInfo. The names cross, so keep each pairing as it is
     * when editing either method.
     */
    public void searchOrg(String searchKey) {
        Disposable tDisposable = mModel.loadOrgInfo(searchKey)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoDetail(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * 查询并显示网点
     */
    public void findOrgDetail(String searchKey) {
        Disposable tDisposable = mModel.loadOrgInfoDetail(searchKey)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {

                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(orgInfoBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }

    /**
     * 查询并显示网点信息列表
     */
    public void searchOrgList(String searchKey) {
        // The emitted list goes to showOrgInfoList unchanged; an empty list is passed on like any
        // other, not treated as an error.
        Disposable tDisposable = mModel.loadOrgInfoList(searchKey)
                .subscribeWith(new DisposableSubscriber<List<OrgInfoBean>>() {

                    @Override
                    public void onNext(List<OrgInfoBean> orgInfoBeans) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfoList(orgInfoBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        mRootView.showMessage(ZTBExceptionHelper.handleException(e));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        addSubscribe(tDisposable);
    }
}
