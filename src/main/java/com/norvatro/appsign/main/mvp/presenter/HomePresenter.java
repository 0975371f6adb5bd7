/*
 * Drives the home screen, where three independent loads fill the app centre, banner list and
 * notice list on HomeView. The app centre and banners come from shared services in
 * ZTBServiceProvider, while notices go through HomeModel. Each subscription is handed to
 * addSubscribe. Only the notice load keeps state: a flag that stops overlapping requests. For all
 * three loads, onError leaves the view untouched.
 */
package com.norvatro.appsign.main.mvp.presenter;

import android.util.Log;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.main.bean.MessageListBean;

import java.util.List;

import contract.HomeModelContract;
import contract.HomeView;

public class HomePresenter extends BasePresenter<HomeModelContract, HomeView> {

    /**
     * True while a notice request is in flight; set before subscribing and cleared on the first
     * emitted list or on error.
     */
    private boolean majorMsgLoading = false;

    public HomePresenter(HomeModelContract model, HomeView rootView) {
        super(model, rootView);
    }

    public void loadAppCenter(){
        addSubscribe(ZTBServiceProvider.getInstance().getMiniProgramService().getApplicationCenter()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<ApplicationCenterBean>() {
                    @Override
                    public void onNext(ApplicationCenterBean list) {
                        mRootView.showAppCenter(list);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }


    public void loadAdvertising(){
        addSubscribe(ZTBServiceProvider.getInstance().getPublicService()
                .getAdvertisingList("00")
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<AdvertisingBean>>() {
                    @Override
                    public void onNext(List<AdvertisingBean> list) {
                        mRootView.showBanners(list);
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {

                    }
                }));
    }

    public void loadMajorMessages() {
        // A second call while one request is pending returns at once, so repeated triggers cost
        // one request instead of several.
        if (majorMsgLoading) {
            return;
        }
        majorMsgLoading = true;
        Log.e("listMajorMsg", "" + System.currentTimeMillis());
        addSubscribe(mModel.loadMessageList()
                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<List<MessageListBean>>() {
                    @Override
                    public void onNext(List<MessageListBean> list) {
                        // The flag is cleared only after the view is updated, so a
                        // loadMajorMessages call made from inside showNotices is still ignored.
                        mRootView.showNotices(list);
                        majorMsgLoading = false;
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        majorMsgLoading = false;
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

}
