/*
 * Loads the application-centre list and opens a chosen record according to its auth level and
 * landing page type. cacheRecord is the entry point: it installs a new UniMpEventHandler as the
 * SDK event callback, checks login and, for level "03", organisation membership, then hands off to
 * openService. openService routes to a web page, the uni-app screen or an external URL. init
 * registers capsule and close callbacks that act through the two static fields; the activities
 * that open a mini program fill these fields, so their state is shared by every user of this
 * class.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.LogUtils;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.bean.orgJoinInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.IMiniProgramService;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;
import com.norvatro.appsign.widget.LoadingDialog;

import contract.ApplicationCenterApi;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleCloseButtontCallBack;
import io.dcloud.feature.sdk.Interface.IDCUniMPOnCapsuleMenuButtontCallBack;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.sdk.Interface.IUniMPOnCloseCallBack;

import java.lang.ref.SoftReference;

import router.Router;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

@Route(name = "扫码信息服务", path = "/miniprogram/service")
public class IMiniProgramServiceImpl implements IMiniProgramService {

    /**
     * Replaced on every cacheRecord call; the SDK close callback unregisters whichever handler is
     * current at that time.
     */
    public static UniMpEventHandler eventCallback;

    /**
     * Set by the activities that open a mini program and cleared when an open fails. The collector
     * may clear the soft reference, so readers check get() for null.
     */
    public static SoftReference<IUniMP> uniMPInstance;
    @Override
    public Flowable<ApplicationCenterBean> getApplicationCenter() {
        // Fetches the list with fixed query arguments and runs the request on the IO scheduler.
        // The result is delivered on the main thread, and the shared transformers unwrap the
        // result payload.
        return ZTBHttpClient.getInstance().getApiService(ApplicationCenterApi.class)
                .queryApplications("1","01")
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }


    /**
     * Without a service URL the record is not routed; only a debug log entry is written.
     */
    private void openService(ApplicationCenterBean.Records records) {
        if(TextUtils.isEmpty(records.getServiceUrl()))
        {
            LogUtils.d("缺少服务路径");
            return;
        }
        // The landing page type picks the target. "01" opens the web activity with URL and title.
        // "03" opens the uni-app activity with the whole record. "02" hands the URL to the public
        // service. Any other value only shows a toast.
        if ("01".equals(records.getLandingPageType())) {
            Router.getInstance().build("/miniprogram/MiniProgramWebActivity").withString("url", records.getServiceUrl()).
                    withString("title", records.getServiceName())
                    .withSerializable("appData",records)
                    .navigation();
        } else if ("03".equals(records.getLandingPageType())) {
            Router.getInstance().build("/miniprogram/UniAppActivity").
                    withSerializable("appData",records).navigation();
        } else if ("02".equals(records.getLandingPageType())) {
            ZTBServiceProvider.getInstance().getPublicService().openUrl(BaseApplication.getActivity(), records.getServiceUrl(), "", "", null);
        } else {
            ToastUtils.showShort("无法打开该类型应用");
        }
    }


    @Override
    public void cacheRecord(ApplicationCenterBean.Records record) {

        // Registered before the auth checks, so the handler is replaced even when login fails and
        // nothing opens.
        eventCallback=new UniMpEventHandler(record);
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack(eventCallback);
        // Auth level "02" needs a logged-in user. "03" also needs organisation membership. Any
        // other value, including null, opens directly.
        if("02".equals(record.getAuthLevel()))
        {
            // When checkLogin returns false the flow ends here, and nothing is scheduled to resume
            // it.
            if(!ZTBServiceProvider.getInstance().getUserService().checkLogin(BaseApplication.getActivity()))
            {
               return;
            }
            openService(record);
        } else if("03".equals(record.getAuthLevel())) {
            if(!ZTBServiceProvider.getInstance().getUserService().checkLogin(BaseApplication.getActivity()))
            {
                return;
            }
            LoadingDialog dialog = null;
            // The loading dialog is shown only when a current activity exists, so finalDialog may
            // be null and is checked before dismissing.
            if(BaseApplication.getActivity()!=null) {
                dialog=new LoadingDialog(BaseApplication.getActivity());
                dialog.show();
            }
            // Effectively final copy so the anonymous subscriber can capture it.
            LoadingDialog finalDialog = dialog;
            ZTBServiceProvider.getInstance().getUserService().getOrgJoinInfo().subscribe(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<orgJoinInfoBean>() {
                @Override
                public void onNext(orgJoinInfoBean orgJoinInfoBean) {
                    if(finalDialog!=null)
                    {
                        finalDialog.dismiss();
                    }
                    // Join status "00" blocks opening and shows an alert; any other status,
                    // including null, proceeds to openService.
                    if("00".equals(orgJoinInfoBean.getJoinStatus()))
                    {
                        new ZTBAlertDialog.AlertBuilder(BaseApplication.getActivity())
                                .setTitle("温馨提示")
                                .setMessage("需要您加入企业后才可以使用")
                                .setPositiveButton(BaseApplication.getActivity().getString(com.norvatro.appsign.common.R.string.confirm), null).show();
                    }else{
                        openService(record);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    if(finalDialog!=null)
                    {
                        finalDialog.dismiss();
                    }
                    // The shared exception helper turns the error into a user-readable message for
                    // the toast.
                    ToastUtils.showShort(ZTBExceptionHelper.handleException(t));
                }

                @Override
                public void onComplete() {

                }
            });
        }else {
            openService(record);
        }
    }


    @Override
    public void init(Context context) {
        // The capsule menu sends the held instance a "hideKeyboard" event; nothing happens if no
        // instance is held or it was collected.
        DCUniMPSDK.getInstance().setCapsuleMenuButtonClickCallBack(new IDCUniMPOnCapsuleMenuButtontCallBack() {
            @Override
            public void menuButtonClicked(String uniMPId) {
                IUniMP uniMP = uniMPInstance != null ? uniMPInstance.get() : null;
                if (uniMP != null) {
                    uniMP.sendUniMPEvent("hideKeyboard", "01");
                }
            }
        });

        // The capsule close button closes the held instance directly, with the same null checks.
        DCUniMPSDK.getInstance().setCapsuleCloseButtonClickCallBack(new IDCUniMPOnCapsuleCloseButtontCallBack() {
            @Override
            public void closeButtonClicked(String uniMPId) {
                IUniMP uniMP = uniMPInstance != null ? uniMPInstance.get() : null;
                if (uniMP != null) {
                    uniMP.closeUniMP();
                }
            }
        });

        // When a mini program closes, the handler from the latest cacheRecord call is
        // unregistered.
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack(new IUniMPOnCloseCallBack() {
            @Override
            public void onClose(String appId) {
                if(eventCallback!=null)
                {
                    eventCallback.unregister();
                }
            }
        });
    }

    @Override
    public SoftReference<IUniMP> getUniMP() {
        // May return null before any open or after a failed open.
        return uniMPInstance;
    }


}
