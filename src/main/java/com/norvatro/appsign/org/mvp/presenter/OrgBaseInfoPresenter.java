/*
 * Loads an organization's details and the list of its groups through the OrgGroupListApi model and
 * passes each result to the OrgGroupListView. The two loads are independent, and each is
 * registered through addSubscribe. Only the detail load hides the loading indicator, on success
 * and on failure. The group-list load leaves loading alone and reports failure only through
 * showError.
 */
package com.norvatro.appsign.org.mvp.presenter;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.org.bean.OrgGroupListBean;

import app.org.api2.OrgGroupListApi;
import app.org.api2.OrgGroupListView;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import java.util.List;

public class OrgBaseInfoPresenter extends BasePresenter<OrgGroupListApi, OrgGroupListView> {

    public OrgBaseInfoPresenter(OrgGroupListApi model, OrgGroupListView rootView) {
        super(model, rootView);
    }

    /**
     * 加载机构信息
     */
    public void loadOrgInfo(String orgId) {
        // On failure the converted text is shown two ways: as the view's error state and as a
        // message.
        addSubscribe(mModel.loadOrgInfo(orgId)
                .subscribeWith(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean data) {
                        mRootView.hideLoading();
                        mRootView.showOrgInfo(data);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.hideLoading();
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                        mRootView.showMessage(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 加载机构下机构组信息
     */
    public void loadOrgGroups(String orgId, String groupName) {
        // groupName is passed to the model together with orgId. On failure only showError is
        // called, with no message and no change to loading.
        addSubscribe(mModel.loadOrgGroupList(orgId, groupName)
                .subscribeWith(new DisposableSubscriber<List<OrgGroupListBean>>() {
                    @Override
                    public void onNext(List<OrgGroupListBean> orgGroups) {
                        mRootView.showOrgGroupList(orgGroups);
                    }

                    @Override
                    public void onError(Throwable t) {
                        mRootView.showError(ZTBExceptionHelper.handleException(t));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
