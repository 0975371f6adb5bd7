/*
 * Connects a running uni mini program to native features and answers each of its events through
 * that event's JS callback. onUniMPEventReceive is the entry point. It stores the callback and
 * event name in fields, refuses every event while the user is not certified, and handles SDK
 * status, exit, dialing and sharing on the spot. Every other event goes to UniBridgeActivity.
 * onEventBus later turns EventBus messages into JSON replies through the stored callback, with
 * "status" "0" on the ok paths and "1" on the failure paths. The constructor registers with
 * EventBus, so unregister must be called to stop delivery and cancel pending requests.
 */
package com.norvatro.appsign.miniprogram;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.bean.ShareDataBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBApiException;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;
import io.dcloud.feature.unimp.DCUniMPJSCallback;

import java.io.File;

import app.RxTransformers;
import app.FileShareUtils;
import app.WeChatShare;
import app.ImageLoader;
import app.http.HttpManager;
import app.logging.LogManager;

import api.AuthCodeBean;
import api.MiniProgramApiService;

import callback.FileDownloadCallback;

import event.EventMessage;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import storage.CacheDirProvider;

public class UniMpEventHandler implements IOnUniMPEventCallBack {
    /**
     * Callback of the most recent event. It is replaced on every onUniMPEventReceive call. Every
     * later EventBus reply, auth-code result and download error goes through it, so replies reach
     * only the latest event.
     */
    private DCUniMPJSCallback callback;
    /**
     * The mini program's record. Its id goes with the auth-code request, its app id picks the task
     * that hosts UniBridgeActivity, and the whole record is sent as the "appData" extra.
     */
    private ApplicationCenterBean.Records record;
    /**
     * Holds the auth-code subscriptions so that unregister can cancel any still in flight.
     */
    private CompositeDisposable disposable;
    /**
     * Name of the most recent event. requestPersonInfo reads it to choose the auth scene.
     */
    private String eventName;

    /**
     * Registers with EventBus right away, so messages arrive from construction until unregister is
     * called.
     */
    public UniMpEventHandler(ApplicationCenterBean.Records record) {
        this.record = record;
        EventBus.getDefault().register(this);
        disposable = new CompositeDisposable();
    }

    /**
     * Started by a "uni_auth_ok" message. It fetches an auth code for this record and sends it to
     * the stored callback, or sends a failure reply.
     */
    private void requestPersonInfo() {
        // Example: when the last event was "getCertificationInfo" the scene is "personInfo". Any
        // other event name, such as a phone request, gives "telephoneInfo".
        String authSceneType = "getCertificationInfo".equals(eventName) ? "personInfo" : "telephoneInfo";
        io.reactivex.rxjava3.subscribers.DisposableSubscriber<AuthCodeBean> subscriber = new io.reactivex.rxjava3.subscribers.DisposableSubscriber<AuthCodeBean>() {
            @Override
            public void onNext(AuthCodeBean authCodeBean) {
                // Success reply shape: {"status":"0","data":{"code":<code>}}.
                JsonObject jsonPayload = new JsonObject();
                jsonPayload.addProperty("status", "0");

                JsonObject dataPayload = new JsonObject();
                dataPayload.addProperty("code", authCodeBean.getCode());

                jsonPayload.add("data", dataPayload);

                callback.invoke(jsonPayload.toString());
            }

            @Override
            public void onError(Throwable t) {
                // eCode stays -1 for any error that is not a ZTBApiException. So only an API error
                // carrying 401 gets the login message, and every other error gets the text from
                // ZTBExceptionHelper.
                int eCode = -1;
                if (t instanceof ZTBApiException) {
                    eCode = ((ZTBApiException) t).getCode();
                }
                JsonObject jsonPayload = new JsonObject();
                jsonPayload.addProperty("status", "1");
                if (eCode == 401) {
                    jsonPayload.addProperty("errMsg", BaseApplication.getContext().getString(R.string.miniprogram_login_valid));
                } else {
                    jsonPayload.addProperty("errMsg", ZTBExceptionHelper.handleException(t));
                }
                callback.invoke(jsonPayload.toString());
            }

            @Override
            public void onComplete() {

            }
        };
        // The subscription is added to disposable so that unregister can cancel it.
        // handleResultData runs before the subscriber sees the data.
        disposable.add(ZTBHttpClient.getInstance().getApiService(MiniProgramApiService.class)
                .getAuthCode(authSceneType, record.getId())
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData())
                .subscribeWith(subscriber));
    }

    /**
     * clear disposes the pending requests but leaves the composite usable, so later auth-code
     * requests can still be added to it.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        disposable.clear();
    }

    /**
     * Joins title and extension and turns both slash kinds into underscores, so the name stays
     * inside the cache directory. Example: "a/b" + ".pdf" gives "a_b.pdf". A null title yields
     * "null" plus the extension through string concatenation.
     */
    private static String downloadFileName(String title, String extension) {
        String name = (title + extension).replace('/', '_').replace('\\', '_');
        // "." and ".." stand for the directory itself or its parent, so they become "_" and "__".
        if (".".equals(name) || "..".equals(name)) {
            name = name.replace('.', '_');
        }
        return name;
    }

    /**
     * Parses the JSON into ShareDataBean and branches on its type. "00" shares a webpage with the
     * app logo as thumbnail, "01" an image loaded from imgUrl, "02" a downloaded file through
     * WeChatShare, "03" text, and "04" a downloaded file through FileShareUtils. Only download
     * failures and unknown types reply from here.
     */
    public void share(String data) {
        JsonObject jsonPayload = new JsonObject();
        ShareDataBean shareData = GsonUtils.fromJson(data, ShareDataBean.class);
        if ("00".equals(shareData.getType())) {
            Bitmap bitmap = BitmapFactory.decodeResource(BaseApplication.getActivity().getResources(), com.norvatro.appsign.common.R.mipmap.logo);
            // A scene of "01" maps to 0, and any other scene, null included, maps to 1. The
            // literal is on the left of equals, so a null scene is compared without error.
            WeChatShare.getInstance().shareWebpage(BaseApplication.getActivity(),
                    bitmap,
                    "01".equals(shareData.getScene()) ? 0 : 1,
                    shareData.getUrl(),
                    shareData.getTitle(),
                    shareData.getContent());
        } else if ("01".equals(shareData.getType())) {
            Bitmap bitmap = ImageLoader.getInstance().loadBitmap(BaseApplication.getActivity(), shareData.getImgUrl());
            WeChatShare.getInstance().shareImage(BaseApplication.getActivity(),
                    bitmap,
                    "01".equals(shareData.getScene()) ? 0 : 1);
        } else if ("02".equals(shareData.getType())) {
            // Downloads into the cache directory under the name from downloadFileName. A failure
            // replies status "1" with the download-failed text, and a success sends no reply here.
            HttpManager.get(shareData.getUrl())
                    .execute(new FileDownloadCallback(CacheDirProvider.getInstance().getCacheDir(BaseApplication.getActivity()), downloadFileName(shareData.getTitle(), shareData.getFileExtension())) {
                        @Override
                        public void onError(boolean isFromCache, okhttp3.Call call, Response response, Exception e) {
                            // The base callback's error handling runs first, before the mini
                            // program gets its reply.
                            super.onError(isFromCache, call, response, e);
                            JsonObject jsonPayload = new JsonObject();
                            jsonPayload.addProperty("errMsg", BaseApplication.getContext().getString(R.string.miniprogram_download_failed));
                            jsonPayload.addProperty("status", "1");
                            callback.invoke(jsonPayload.toString());
                        }

                        @Override
                        public void onSuccess(boolean isFromCache, File file, Request request, Response response) {
                            WeChatShare.getInstance().shareFile(BaseApplication.getActivity(),
                                    file.getPath(),
                                    file.getName());
                        }
                    });
        } else if ("03".equals(shareData.getType())) {
            WeChatShare.getInstance().shareText(BaseApplication.getActivity(),
                    shareData.getContent(),
                    "01".equals(shareData.getScene()) ? 0 : 1);
        } else if ("04".equals(shareData.getType())) {
            // Same download as type "02", but the file goes to FileShareUtils instead of
            // WeChatShare.
            HttpManager.get(shareData.getUrl())
                    .execute(new FileDownloadCallback(CacheDirProvider.getInstance().getCacheDir(BaseApplication.getActivity()), downloadFileName(shareData.getTitle(), shareData.getFileExtension())) {
                        @Override
                        public void onError(boolean isFromCache, okhttp3.Call call, Response response, Exception e) {
                            super.onError(isFromCache, call, response, e);
                            JsonObject jsonPayload = new JsonObject();
                            jsonPayload.addProperty("errMsg", BaseApplication.getContext().getString(R.string.miniprogram_download_failed));
                            jsonPayload.addProperty("status", "1");
                            callback.invoke(jsonPayload.toString());
                        }

                        @Override
                        public void onSuccess(boolean isFromCache, File file, Request request, Response response) {
                            FileShareUtils.shareFile(BaseApplication.getActivity(), file.getPath());
                        }
                    });
        } else {
            // Reached by any other type, including null, since every check puts the literal on the
            // left of equals.
            jsonPayload.addProperty("status", "cancel");
            callback.invoke(jsonPayload.toString());
        }
    }

    /**
     * Maps each known message type to a reply through the stored callback and ignores all other
     * types. "uni_auth_ok" sends no reply itself; it starts requestPersonInfo, which replies when
     * the request finishes.
     */
    @Subscribe
    public void onEventBus(EventMessage eventMessage) {

        if ("uni_auth_ok".equals(eventMessage.getType())) {
            requestPersonInfo();
        } else if ("uni_auth_cancel".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            jsonPayload.addProperty("errMsg", BaseApplication.getContext().getString(R.string.miniprogram_user_refuse));
            callback.invoke(jsonPayload.toString());
        } else if ("select_invoice".equals(eventMessage.getType())) {
            // The Gson round trip turns the invoice bean into a JsonObject, so its fields appear
            // under "data".
            InvoiceTitleListBean invoice = (InvoiceTitleListBean) eventMessage.getBundle().getSerializable("invoice");
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "0");
            Gson converter = new Gson();
            JsonObject dataPayload = converter.fromJson(converter.toJson(invoice), JsonObject.class);
            jsonPayload.add("data", dataPayload);
            callback.invoke(jsonPayload.toString());
        } else if ("uni_password_ok".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "0");
            callback.invoke(jsonPayload.toString());
        } else if ("uni_password_fail".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            callback.invoke(jsonPayload.toString());
        } else if ("uni_face_ok".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "0");
            callback.invoke(jsonPayload.toString());
        } else if ("uni_face_failed".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            // errMsg is added only when a bundle is present. Without one the reply is just status
            // "1".
            if (eventMessage.getBundle() != null) {
                jsonPayload.addProperty("errMsg", eventMessage.getBundle().getString("errMsg"));
            }
            callback.invoke(jsonPayload.toString());
        } else if ("uni_file_ok".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "0");

            JsonObject dataPayload = new JsonObject();
            // The path from the bundle is returned as data.filePath.
            dataPayload.addProperty("filePath", eventMessage.getBundle().getString("path"));

            jsonPayload.add("data", dataPayload);
            callback.invoke(jsonPayload.toString());
        } else if ("uni_file_failed".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            if (eventMessage.getBundle() != null) {
                jsonPayload.addProperty("errMsg", eventMessage.getBundle().getString("errMsg"));
            }
            callback.invoke(jsonPayload.toString());
        } else if ("share_wx".equals(eventMessage.getType())) {
            JsonObject jsonPayload = new JsonObject();
            // Bundle.getInt returns 0 for a missing key, so a bundle without "errCode" counts as
            // success. Any nonzero code gives status "1".
            if (eventMessage.getBundle().getInt("errCode") == 0) {
                jsonPayload.addProperty("status", "0");
                callback.invoke(jsonPayload.toString());
            } else {
                jsonPayload.addProperty("status", "1");
                callback.invoke(jsonPayload.toString());
            }
        }
    }

    /**
     * Stores callback and event first, because the certification reply and every later EventBus
     * reply use these fields. An uncertified user gets status "1" with the real-name message for
     * every event, exitMiniprogram included, and nothing else runs.
     */
    @Override
    public void onUniMPEventReceive(final String appId, String event, Object data,
                                    final DCUniMPJSCallback callback) {
        this.callback = callback;
        this.eventName = event;
        LogManager.logTagged("onUniMPEventReceive", "event=" + event);
        boolean isRealNameAuth = ZTBServiceProvider.getInstance().getUserService().isCertified();
        if (!isRealNameAuth) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            jsonPayload.addProperty("errMsg", BaseApplication.getContext().getString(R.string.miniprogram_user_real_name_auth));
            callback.invoke(jsonPayload.toString());
            return;
        }

        // 获取SDK状态
        if ("getAppSdkStatus".equals(event)) {
            JsonObject jsonPayload = new JsonObject();
            jsonPayload.addProperty("status", "1");
            callback.invoke(jsonPayload.toString());
        } else if ("exitMiniprogram".equals(event)) {
            // Closes only when the reference, its target and the running flag all check out.
            // Exiting sends no reply.
            if (ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP() != null &&
                    ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get() != null &&
                    ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get().isRunning()) {
                ZTBServiceProvider.getInstance().getMiniProgramService().getUniMP().get().closeUniMP();
            }
        } else if ("callPhone".equals(event)) { // 拨打电话
            try {
                // data must be JSON text with a "phone" key. Bad JSON or a missing key throws
                // JSONException, which is printed, and the event gets no reply.
                JSONObject jsonObject = new JSONObject(data.toString());
                String phoneNumber = jsonObject.getString("phone");
                PhoneUtils.dial(phoneNumber);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if ("shareToWx".equals(event)) {
            share(data.toString());
        } else {
            // Every other event opens UniBridgeActivity inside the mini program's task, with the
            // record and event name as extras. No reply is sent here; the stored callback stays
            // for onEventBus.
            Intent intent = new Intent(BaseApplication.getActivity(), UniBridgeActivity.class);
            intent.putExtra("appData", record);
            intent.putExtra("event", event);
            DCUniMPSDK.getInstance().startActivityForUniMPTask(record.getAppId(), intent);
        }

    }
}
