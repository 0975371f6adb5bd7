/*
 * Gives pages in a BridgeWebView access to native actions. Each @JavascriptInterface method takes
 * a JSON string and a callback id from the page, moves to the view's UI thread with webView.post,
 * and replies through webView.sendResponse. The reply is a JSON object whose status is "0" on
 * success and "1" (or "cancel") otherwise, with optional data and errMsg. Some requests are
 * answered at once; others open a dialog, screen, permission prompt, payment or share and are
 * answered later by a listener or by onEventBus. Every request that gets past its throttle check
 * overwrites the callbackId field, so a deferred event reply goes to whichever request stored its
 * id last.
 */
package com.norvatro.appsign.miniprogram;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.OnBridgeCallback;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.bean.InvoiceTitleListBean;
import com.norvatro.appsign.common.bean.ShareDataBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBExceptionHelper;
import com.norvatro.appsign.common.service.ZTBServiceProvider;
import com.norvatro.appsign.payment.PaymentResultListener;
import com.norvatro.appsign.payment.ZTBPayment;
import com.norvatro.appsign.widget.LoadingDialog;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import api.AuthCodeBean;
import api.MiniProgramApiService;

import app.AppHelper;
import app.FileShareUtils;
import app.ImageLoader;
import app.PermissionHelper;
import app.RxTransformers;
import app.WeChatShare;

import event.EventMessage;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import storage.CacheDirProvider;

import app.util.ClickThrottle;
import app.storage.PrefsUtil;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The callback map goes straight to the base class; everything this class tracks itself lives in
 * the four fields below.
 */
public class MiniProgramJsBridge extends BridgeWebView.BaseJavascriptInterface {

    /**
     * Reply channel for every request and the queue that each handler's work is posted to; its
     * Context also supplies strings, dialogs and share targets.
     */
    private BridgeWebView webView;
    /**
     * Id of the most recent request. onEventBus, the payment listeners and the other late replies
     * that read the field answer to this id, so a newer request replaces the target of any reply
     * still pending.
     */
    private String callbackId;
    /**
     * Collects the auth-code network subscriptions so that unregister() can cancel the ones still
     * in flight.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * App the pages belong to: it is shown by the auth dialogs, its id is sent with getAuthCode,
     * and it is forwarded as "appData" to every page opened by navigateTo, redirectTo and
     * relaunch.
     */
    private ApplicationCenterBean.Records appRecord;

    /**
     * Registers with EventBus at once, so the bridge gets events from the moment it is built; each
     * instance needs a matching unregister() call.
     */
    public MiniProgramJsBridge(Map<String, OnBridgeCallback> map, BridgeWebView webView, ApplicationCenterBean.Records appRecord) {
        super(map);
        this.webView = webView;
        this.appRecord = appRecord;
        EventBus.getDefault().register(this);
        compositeDisposable = new CompositeDisposable();
    }

    /**
     * Reports which of the requested names exist as methods on this class. data must be a JSON
     * array of strings, and the reply maps each name to true or false under data.checkResult.
     */
    @JavascriptInterface
    public  void checkJsApi(final String data, final String callbackId){
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject mjson = new JsonObject();

                try{
                    // getDeclaredMethods lists every method declared directly on the runtime
                    // class, whatever its visibility or annotation, and no inherited ones. So
                    // helper names such as unregister count as present, while methods that exist
                    // only on the base class do not.
                    Method[] methods = MiniProgramJsBridge.this.getClass().getDeclaredMethods();
                    Gson gson = new Gson();
                    // Invalid JSON, or the literal null (which leaves methodNames null and fails
                    // in the loop), lands in the catch and produces status "1".
                    List<String> methodNames = gson.fromJson(data, new TypeToken<List<String>>(){}.getType());
                    JsonObject checkResult = new JsonObject();
                    // Example: ["getAppInfo","foo"] yields {"getAppInfo":true,"foo":false}. A name
                    // that appears twice is simply written again with the same value.
                    for (String methodName : methodNames){
                        for (Method method : methods){
                            System.out.println(method.getName());
                            if (method.getName().equals(methodName)){
                                checkResult.addProperty(methodName, Boolean.TRUE);
                                break;
                            }
                        }
                        // Written only when the inner loop found no match, so a name gets false
                        // only after every declared method has been compared.
                        if (!checkResult.has(methodName)){
                            checkResult.addProperty(methodName, Boolean.FALSE);
                        }
                    }
                    mjson.addProperty("status", "0");
                    JsonObject data = new JsonObject();
                    data.add("checkResult", checkResult);
                    mjson.add("data" , data);
                }catch (Exception e){
                    // The failure reply has no data object, only status "1".
                    mjson.addProperty("status", "1");
                }

                webView.sendResponse(mjson.toString(), callbackId);
            }
        });
    }


    /**
     * Opens the system chooser for any openable content. data is ignored.
     */
    @JavascriptInterface
    public void chooseFile(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                Intent intent2 = new Intent(Intent.ACTION_GET_CONTENT);
                intent2.addCategory(Intent.CATEGORY_OPENABLE);
                Intent s = new Intent(Intent.ACTION_CHOOSER);
                s.putExtra(Intent.EXTRA_INTENT, intent2);
                s.putExtra(Intent.EXTRA_TITLE, webView.getContext().getString(R.string.miniprogram_choose_file));
                // The result goes to the onActivityResult of the activity returned by
                // BaseApplication.getActivity(), under request code 10002. Nothing is sent back
                // from this method, so any reply must come later through the stored callbackId.
                BaseApplication.getActivity().startActivityForResult(s, 10002);
            }
        });
    }

    /**
     * Lets a logged-in user grant access and then pick an invoice title. The chosen title comes
     * back through the select_invoice branch of onEventBus.
     */
    @JavascriptInterface
    public void chooseInvoiceTitle(String data, final String callbackId){
        // A rapid repeat returns before anything else runs, so that call never gets a reply and
        // does not replace callbackId.
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        // Set before posting, unlike most handlers, so the id is already stored by the time the
        // posted runnable shows the dialog.
        this.callbackId = callbackId;
        webView.post(new Runnable() {
            @Override
            public void run() {
                // Only a logged-in user sees the auth dialog; everyone else gets the status "1"
                // reply in the else branch.
                if (ZTBServiceProvider.getInstance().getUserService()
                        .checkLogin(webView.getContext())) {
                    new UserInfoAppAuthDialog.Builder(webView.getContext())
                            .setRecord(appRecord)
                            .setAuthType(3)
                            .setCallback(new UserInfoAppAuthDialog.AuthCallback() {
                                @Override
                                public void onResult(boolean isAuth) {
                                    // A refusal is answered here at once. Consent only opens the
                                    // list screen, and the answer waits for the select_invoice
                                    // event.
                                    if (!isAuth) {
                                        JsonObject json = new JsonObject();
                                        json.addProperty("status", "1");
                                        json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_refuse));
                                        webView.sendResponse(json.toString(), callbackId);
                                    } else {
                                        // fromType 2 is passed as the screen's route argument;
                                        // this bridge does not read it back.
                                        ARouter.getInstance().build("/my/InvoiceTitleListActivity")
                                                .withInt("fromType", 2).navigation();
                                    }
                                }
                            })
                            .showIfNeeded();
                } else {
                    //未实名认证
                    JsonObject json = new JsonObject();
                    json.addProperty("status", "1");
                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_real_name_auth));
                    webView.sendResponse(json.toString(), callbackId);

                }
            }
        });
    }

    /**
     * Closes the mini-program pages and confirms with status "0".
     */
    @JavascriptInterface
    public void exitApp(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject json = new JsonObject();
                json.addProperty("status", "0");
                // The reply is sent before the activity finishes, while the page that asked can
                // still receive it.
                webView.sendResponse(json.toString(), callbackId);
                ActivityUtils.finishActivity(MiniProgramWebActivity.class);
            }
        });
    }

    /**
     * Returns the device manufacturer plus the host app's name, package and version name.
     */
    @JavascriptInterface
    public void getAppInfo(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject json = new JsonObject();
                json.addProperty("status", "0");
                JsonObject data = new JsonObject();
                data.addProperty("brand", DeviceUtils.getManufacturer());
                data.addProperty("appName", AppUtils.getAppName());
                data.addProperty("package", AppUtils.getAppPackageName());
                data.addProperty("version", AppUtils.getAppVersionName());
                json.add("data", data);
                webView.sendResponse(json.toString(), callbackId);
            }
        });
    }

    /**
     * Returns the token stored under "sp_user_token" as data.bladeAuth.
     */
    @JavascriptInterface
    public void getBladeAuth(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject mjson = new JsonObject();
                JsonObject data = new JsonObject();
                data.addProperty("bladeAuth", PrefsUtil.getString(BaseApplication.getContext(), "sp_user_token"));
                mjson.add("data", data);
                mjson.addProperty("status", "0");
                // Reads the field rather than the parameter. Both hold the same value here,
                // because the field was set a few lines earlier in this same runnable.
                webView.sendResponse(mjson.toString(), MiniProgramJsBridge.this.callbackId);
            }
        });
    }

    /**
     * After login and consent, fetches a one-time code for the "personInfo" scope of this app and
     * returns it as data.code.
     */
    @JavascriptInterface
    public void getCertificationInfo(String data, final String callbackId) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        this.callbackId = callbackId;
        webView.post(new Runnable() {
            @Override
            public void run() {
                if (ZTBServiceProvider.getInstance().getUserService()
                        .checkLogin(webView.getContext())) {
                    new UserInfoAppAuthDialog.Builder(webView.getContext())
                            .setRecord(appRecord)
                            .setAuthType(2)
                            .setCallback(new UserInfoAppAuthDialog.AuthCallback() {
                                @Override
                                public void onResult(boolean isAuth) {
                                    // One reply object is shared by the refusal path and both
                                    // network callbacks, so each path fills it in before sending.
                                    JsonObject json = new JsonObject();
                                    if (!isAuth) {
                                        json.addProperty("status", "1");
                                        json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_refuse));
                                        webView.sendResponse(json.toString(), callbackId);
                                    } else {
                                        // The request runs on the IO scheduler and is observed on
                                        // the main thread; handleResultData unwraps the response
                                        // into an AuthCodeBean. Adding the subscriber to
                                        // compositeDisposable lets unregister() cancel it.
                                        compositeDisposable.add(ZTBHttpClient.getInstance()
                                                .getApiService(MiniProgramApiService.class)
                                                .getAuthCode("personInfo", appRecord.getId())
                                                .compose(RxTransformers.ioToMainScheduler())
                                                .compose(RxTransformers.handleResultData())
                                                .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<AuthCodeBean>() {
                                                    @Override
                                                    public void onNext(AuthCodeBean authCode) {
                                                        JsonObject data = new JsonObject();
                                                        data.addProperty("code", authCode.getCode());
                                                        json.add("data", data);
                                                        json.addProperty("status", "0");
                                                        webView.sendResponse(json.toString(), callbackId);
                                                    }

                                                    @Override
                                                    public void onError(Throwable e) {
                                                        json.addProperty("status", "1");
                                                        // The error text comes from ZTBExceptionHelper, so
                                                        // the page sees the same message the app would show
                                                        // for that failure.
                                                        json.addProperty("errMsg", ZTBExceptionHelper.handleException(e));
                                                        webView.sendResponse(json.toString(), callbackId);
                                                    }

                                                    @Override
                                                    public void onComplete() {
                                                    }
                                                }));
                                    }
                                }
                            })
                            .showIfNeeded();
                } else {
                    //未实名认证
                    JsonObject json = new JsonObject();
                    json.addProperty("status", "1");
                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_real_name_auth));
                    webView.sendResponse(json.toString(), callbackId);
                }

            }
        });
    }

    /**
     * Returns brand, model, the fixed platform "android", the SDK level as a JSON number (for
     * example 33, not "33") and the Android ID.
     */
    @JavascriptInterface
    public void getDeviceInfo(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject json = new JsonObject();
                json.addProperty("status", "0");
                JsonObject data = new JsonObject();
                data.addProperty("brand", DeviceUtils.getManufacturer());
                data.addProperty("model", DeviceUtils.getModel());
                data.addProperty("platform", "android");
                data.addProperty("version", DeviceUtils.getSDKVersionCode());
                data.addProperty("deviceId", DeviceUtils.getAndroidID());
                json.add("data", data);
                webView.sendResponse(json.toString(), callbackId);
            }
        });
    }
    /**
     * Returns one of the labels produced by queryNetworkType as data.networkType.
     */
    @JavascriptInterface
    public void getNetworkType(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject json = new JsonObject();
                json.addProperty("status", "0");
                JsonObject data = new JsonObject();
                data.addProperty("networkType", queryNetworkType());
                json.add("data", data);
                webView.sendResponse(json.toString(), callbackId);
            }
        });
    }

    /**
     * Same consent-then-code flow as getCertificationInfo, using auth type 1 and the
     * "telephoneInfo" scope. Unlike the other consent handlers, it does no checkLogin step before
     * showing the dialog.
     */
    @JavascriptInterface
    public void getPhoneNumber(String data, final String callbackId) {
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        this.callbackId = callbackId;
        webView.post(new Runnable() {
            @Override
            public void run() {
                new UserInfoAppAuthDialog.Builder(webView.getContext())
                        .setRecord(appRecord)
                        .setAuthType(1)
                        .setCallback(new UserInfoAppAuthDialog.AuthCallback() {
                            @Override
                            public void onResult(boolean isAuth) {
                                JsonObject json = new JsonObject();
                                if (!isAuth) {
                                    json.addProperty("status", "1");
                                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_refuse));
                                    webView.sendResponse(json.toString(), callbackId);
                                } else {
                                    // On success the code goes out as data.code with status "0";
                                    // on failure errMsg carries the helper's message with status
                                    // "1".
                                    compositeDisposable.add(ZTBHttpClient.getInstance()
                                            .getApiService(MiniProgramApiService.class)
                                            .getAuthCode("telephoneInfo", appRecord.getId())
                                            .compose(RxTransformers.ioToMainScheduler())
                                            .compose(RxTransformers.handleResultData())
                                            .subscribeWith(new io.reactivex.rxjava3.subscribers.DisposableSubscriber<AuthCodeBean>() {
                                                @Override
                                                public void onNext(AuthCodeBean authCode) {
                                                    JsonObject data = new JsonObject();
                                                    data.addProperty("code", authCode.getCode());
                                                    json.add("data", data);
                                                    json.addProperty("status", "0");
                                                    webView.sendResponse(json.toString(), callbackId);
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    json.addProperty("status", "1");
                                                    json.addProperty("errMsg", ZTBExceptionHelper.handleException(e));
                                                    webView.sendResponse(json.toString(), callbackId);
                                                }

                                                @Override
                                                public void onComplete() {
                                                }
                                            }));
                                }
                            }
                        })
                        .showIfNeeded();
            }
        });
    }

    /**
     * Returns the logged-in user's head portrait and email after consent, using auth type 4.
     */
    @JavascriptInterface
    public void getUserInfo(String data, final String callbackId){
        if (ClickThrottle.isRapidClick()) {
            return;
        }
        this.callbackId = callbackId;
        webView.post(new Runnable() {
            @Override
            public void run() {
                // This login check comes first and returns early, so a user who is not logged in
                // never sees the dialog.
                if (!ZTBServiceProvider.getInstance().getUserService()
                        .checkLogin(webView.getContext())) {
                   //未实名认证
                    JsonObject json = new JsonObject();
                    json.addProperty("status", "1");
                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_real_name_auth));
                    webView.sendResponse(json.toString(), callbackId);
                    return;
                }
                new UserInfoAppAuthDialog.Builder(webView.getContext())
                        .setRecord(appRecord)
                        .setAuthType(4)
                        .setCallback(new UserInfoAppAuthDialog.AuthCallback() {
                            @Override
                            public void onResult(boolean isAuth) {
                                JsonObject json = new JsonObject();
                                if (!isAuth) {
                                    json.addProperty("status", "1");
                                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_refuse));
                                } else {
                                    JsonObject data = new JsonObject();
                                    // Both values are read from the user service at the moment of
                                    // consent, not when the request arrived.
                                    data.addProperty("headPortrait", ZTBServiceProvider.getInstance().getUserService().getUserInfo().getHeadPortrait());
                                    data.addProperty("email", ZTBServiceProvider.getInstance().getUserService().getUserInfo().getEmail());
                                    json.add("data", data);
                                    json.addProperty("status", "0");
                                }
                                // A single send covers both outcomes: status "1" with errMsg, or
                                // status "0" with data.
                                webView.sendResponse(json.toString(), callbackId);
                            }
                        })
                        .showIfNeeded();
            }
        });
    }

    /**
     * Must be called when the owner is done with the bridge. Until then EventBus keeps this
     * instance subscribed and keeps routing events to it.
     */
    public void unregister() {
        EventBus.getDefault().unregister(this);
        // A disposed CompositeDisposable disposes anything added to it later. Auth-code requests
        // started after this call are cancelled at once and never reply.
        compositeDisposable.dispose();
    }

    /**
     * Opens url in a new MiniProgramWebActivity on top of the current one, carrying the same
     * appRecord.
     */
    @JavascriptInterface
    public void navigateTo(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                // data must be a JSON object with a string "url". There is no catch around this
                // parse.
                String url = GsonUtils.fromJson(data, JsonObject.class)
                        .get("url").getAsString();
                JsonObject json = new JsonObject();
                json.addProperty("status","0");
                // Success is reported before navigation starts, so the reply does not depend on
                // whether the new page opens.
                webView.sendResponse(json.toString(), MiniProgramJsBridge.this.callbackId);
                ARouter.getInstance().build("/miniprogram/MiniProgramWebActivity").withString("url", url)
                        .withSerializable("appData", appRecord).navigation();
            }
        });
    }

    /**
     * Receives results that other screens post to EventBus and forwards them, on the main thread,
     * to the stored callbackId. Event types not listed here are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBus(EventMessage eventMessage) {
        eventMessage.getBundle();
        // The first chain handles invoice, share and scan results. The type strings are distinct,
        // so at most one branch of either chain runs for an event.
        if ("select_invoice".equals(eventMessage.getType())) {
            InvoiceTitleListBean titleListBean = (InvoiceTitleListBean)
                    eventMessage.getBundle().getSerializable("invoice");
            JsonObject json = new JsonObject();
            json.addProperty("status", "0");
            Gson gson = new Gson();
            // The bean is turned into JSON text and then parsed back as a JsonObject, which sends
            // its fields as data. A null bean becomes data: null.
            json.add("data", gson.fromJson(gson.toJson(titleListBean), JsonObject.class));
            webView.sendResponse(json.toString(), callbackId);
        }else if ("share_wx".equals(eventMessage.getType())){
            JsonObject json = new JsonObject();
            // Bundle.getInt returns 0 for a missing key, so an event without errCode counts as
            // success. Any non-zero code, for example -2, gives status "1".
            if (eventMessage.getBundle().getInt("errCode") == 0){
                json.addProperty("status", "0");
                webView.sendResponse(json.toString(), callbackId);
            }else{
                json.addProperty("status", "1");
                webView.sendResponse(json.toString(), callbackId);
            }
        }else if ("scan_result".equals(eventMessage.getType())){
            JsonObject json = new JsonObject();
            JsonObject data = new JsonObject();
            // The scanned text is forwarded as data.resultStr. A missing "result" key leaves the
            // value null.
            data.addProperty("resultStr", eventMessage.getBundle().getString("result"));
            json.add("data", data);
            json.addProperty("status", "0");
            webView.sendResponse(json.toString(), callbackId);
        }

        // The second chain handles file results. Its path goes out as data.filePath.
        if ("uni_file_ok".equals(eventMessage.getType())){
            JsonObject json = new JsonObject();
            json.addProperty("status", "0");
            JsonObject data = new JsonObject();
            data.addProperty("filePath",  eventMessage.getBundle().getString("path"));
            json.add("data", data);
            webView.sendResponse(json.toString(), callbackId);
        }else if ("uni_file_failed".equals(eventMessage.getType())){
            JsonObject json = new JsonObject();
            json.addProperty("status", "1");
            // The failure reply still goes out when the bundle is null; only errMsg is left off.
            if (eventMessage.getBundle() != null){
                json.addProperty("errMsg", eventMessage.getBundle().getString("errMsg"));
            }
            webView.sendResponse(json.toString(), callbackId);
        }
    }

    /**
     * Starts a payment from the order fields in data and replies from the payment listener.
     */
    @JavascriptInterface
    public void payment(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                // data must hold string fields payMode, orderNo and outTradeNo. All three are read
                // before either payment path starts.
                JsonObject mjson = GsonUtils.fromJson(data, JsonObject.class);
                String payMode = mjson.get("payMode").getAsString(); //01:支付宝
                String orderNo = mjson.get("orderNo").getAsString();
                String outTradeNo = mjson.get("outTradeNo").getAsString();
                JsonObject result = new JsonObject();
                // Only "01" selects aliPay(); every other payMode value, including an empty one,
                // goes to wxPay().
                if ("01".equals(payMode)) {
                    // orderNo is passed as the order info and outTradeNo as the order number, and
                    // both paths use this same mapping.
                    ZTBPayment.aliPay().setOrderInfo(orderNo).setOrderNo(outTradeNo)
                            .setPaymentResultListener(new PaymentResultListener() {
                                @Override
                                public void onSuccess(String message) {
                                    result.addProperty("status", "0");
                                    webView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onFailed(String code, String message) {
                                    result.addProperty("status", "1");
                                    result.addProperty("errMsg", message);
                                    webView.sendResponse(result.toString(), callbackId);
                                }

                                // An unknown outcome sends nothing, so the page gets no reply for
                                // that payment.
                                @Override
                                public void onUnKnow(String message) {
                                }
                            }).startPayment(BaseApplication.getActivity());
                } else {
                    ZTBPayment.wxPay().setOrderInfo(orderNo).setOrderNo(outTradeNo)
                            .setPaymentResultListener(new PaymentResultListener() {
                                @Override
                                public void onSuccess(String message) {
                                    result.addProperty("status", "0");
                                    webView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onFailed(String code, String message) {
                                    result.addProperty("status", "1");
                                    result.addProperty("errMsg", message);
                                    webView.sendResponse(result.toString(), callbackId);
                                }

                                @Override
                                public void onUnKnow(String message) {
                                }
                            })
                            .startPayment(BaseApplication.getActivity());
                }
            }
        });
    }

    /**
     * Like navigateTo, but it then finishes the current activity, so the new page takes the old
     * one's place.
     */
    @JavascriptInterface
    public void redirectTo(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                String url = GsonUtils.fromJson(data, JsonObject.class)
                        .get("url").getAsString();
                JsonObject json = new JsonObject();
                json.addProperty("status","0");
                webView.sendResponse(json.toString(), MiniProgramJsBridge.this.callbackId);
                ARouter.getInstance().build("/miniprogram/MiniProgramWebActivity").withString("url", url)
                        .withSerializable("appData", appRecord).navigation();
                // Runs after navigation() has been called and after the reply has been sent. The
                // activity finished is whatever BaseApplication.getActivity() returns at this
                // moment.
                BaseApplication.getActivity().finish();
            }
        });
    }

    /**
     * Opens url as a new page and then finishes other MiniProgramWebActivity instances.
     */
    @JavascriptInterface
    public void relaunch(String data, final String callbackId) {
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                String url = GsonUtils.fromJson(data, JsonObject.class)
                        .get("url").getAsString();
                JsonObject json = new JsonObject();
                json.addProperty("status","0");
                webView.sendResponse(json.toString(), MiniProgramJsBridge.this.callbackId);
                // The new page is requested before the loop runs, so the loop works on the
                // activity list as it stands right after navigation() is called.
                ARouter.getInstance().build("/miniprogram/MiniProgramWebActivity").withString("url", url)
                        .withSerializable("appData", appRecord).navigation();
                //关闭所有pages
                for (int i = 1; i < ActivityUtils.getActivityList().size(); i++) {
                    // The loop starts at 1, so the entry at index 0 is never finished. The list is
                    // fetched again on each pass.
                    Activity activity = ActivityUtils.getActivityList().get(i);
                    // The class must match exactly; subclasses of MiniProgramWebActivity are left
                    // open.
                    if (activity.getClass().equals(MiniProgramWebActivity.class)){
                        activity.finish();
                    }
                }
            }
        });

    }

    /**
     * Asks for the camera permission and then opens one of two scan screens, chosen by
     * data.needResult. This method sends nothing on a successful launch; the scan_result branch of
     * onEventBus is what carries scanned text back.
     */
    @JavascriptInterface
    public void scanQRCode(String data, final String callbackId){
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                PermissionHelper.requestPermission(Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        String path;
                        // data is parsed only after the permission is granted and must contain an
                        // integer "needResult". A value of 0 picks the result-only screen, which
                        // needs no login; any other value requires login.
                        if (GsonUtils.fromJson(data, JsonObject.class).get("needResult").getAsInt() == 0){
                            //无需同步结果
                            path = "/scan/ScanOnlyResultActivity";
                        }else{
                            // Path is set first, but if checkLogin fails, the return below skips
                            // navigation and only the failure reply is sent.
                            path = "/scan/ScanActivity";
                            if (!ZTBServiceProvider.getInstance().getUserService()
                                    .checkLogin(webView.getContext())) {
                                //未实名认证
                                JsonObject json = new JsonObject();
                                json.addProperty("status", "1");
                                json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_user_real_name_auth));
                                webView.sendResponse(json.toString(), callbackId);
                                return;
                            }
                        }
                        // Reached only through the needResult 0 path or after a successful login
                        // check.
                        ARouter.getInstance().build(path).navigation();
                    }

                    @Override
                    public void onDenied() {
                        // Runs the app's permission check and then reports status "1" with a fixed
                        // message.
                        AppHelper.checkPermission(webView.getContext(), Manifest.permission.CAMERA);
                        JsonObject json = new JsonObject();
                        json.addProperty("errMsg", "没有相机授权");
                        json.addProperty("status", "1");
                        webView.sendResponse(json.toString(), callbackId);
                    }
                });
            }
        });
    }

    /**
     * Shares content chosen by data.type: "00" a webpage, "01" an image, "02" a downloaded file
     * through WeChatShare, "03" text, and "04" a downloaded file through the system share. Any
     * other type replies "cancel".
     */
    @JavascriptInterface
    public void shareToWx(final String data, final String callbackId){
        webView.post(new Runnable() {
            @Override
            public void run() {
                MiniProgramJsBridge.this.callbackId = callbackId;
                JsonObject mjson = new JsonObject();
                // The parsed bean is captured by the nested runnables below, which run later on
                // the same UI queue.
                ShareDataBean shareData = GsonUtils.fromJson(data, ShareDataBean.class);
                // For the webpage, image and text types, scene "01" is passed as 0 and any other
                // scene as 1.
                if ("00".equals(shareData.getType())){
                    //分享网页
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            WeChatShare.getInstance().shareWebpage(webView.getContext(),
                                    BitmapFactory.decodeResource(webView.getResources(), com.norvatro.appsign.common.R.mipmap.logo),
                                    "01".equals(shareData.getScene()) ? 0 : 1, shareData.getUrl(), shareData.getTitle(), shareData.getContent());
                        }
                    });

                }else if ("01".equals(shareData.getType())){
                    //分享图片
                    Bitmap bitmap = ImageLoader.getInstance().loadBitmap(webView.getContext(), shareData.getImgUrl());
                    // The bitmap is loaded before this runnable is posted, so the share receives
                    // whatever loadBitmap returned.
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            WeChatShare.getInstance().shareImage(webView.getContext(), bitmap,
                                    "01".equals(shareData.getScene()) ? 0 : 1);
                        }
                    });
                }else if ("02".equals(shareData.getType())){
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Needs write access before downloading. The file is saved in the
                            // download directory as title plus fileExtension, for example "report"
                            // + ".pdf" gives report.pdf.
                            PermissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionCallback() {
                                @Override
                                public void onGranted() {
                                    // A download error replies status "1". A successful download
                                    // only starts the share; its result comes back through the
                                    // share_wx branch of onEventBus.
                                    app.http.HttpManager.get(shareData.getUrl())
                                            .execute(new callback.FileDownloadCallback(CacheDirProvider.getInstance().getDownloadDir(webView.getContext()),
                                                    shareData.getTitle() + shareData.getFileExtension()) {
                                                @Override
                                                public void onError(boolean isFromCache, okhttp3.Call call, Response response, Exception e) {
                                                    super.onError(isFromCache, call, response, e);
                                                    JsonObject json = new JsonObject();
                                                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_download_failed));
                                                    json.addProperty("status", "1");
                                                    webView.sendResponse(json.toString(),  callbackId);
                                                }

                                                @Override
                                                public void onResponse(boolean isFromCache, File file, Request headers, Response response) {
                                                    WeChatShare.getInstance().shareFile(webView.getContext(), file.getPath(), file.getName());
                                                }
                                            });
                                }

                                @Override
                                public void onDenied() {
                                    // A denied permission replies status "1" with the
                                    // no-permission message.
                                    AppHelper.checkPermission(webView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                    JsonObject json = new JsonObject();
                                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_no_file_permission));
                                    json.addProperty("status", "1");
                                    webView.sendResponse(json.toString(),  callbackId);
                                }
                            });
                        }
                    });

                }else if ("03".equals(shareData.getType())){
                    //分享文本
                    WeChatShare.getInstance().shareText(webView.getContext(), shareData.getContent(),
                            "01".equals(shareData.getScene()) ? 0 : 1);
                }else if ("04".equals(shareData.getType())){
                    //分享文件
                    webView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Requests write and read storage together through PermissionUtils,
                            // and request() at the end starts the prompt.
                            PermissionUtils.permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            // The dialog is shown before the download starts and
                                            // dismissed on both the error and the success path.
                                            LoadingDialog loadingDialog = new LoadingDialog(webView.getContext());
                                            loadingDialog.show();
                                            app.http.HttpManager.get(shareData.getUrl())
                                                    .execute(new callback.FileDownloadCallback(CacheDirProvider.getInstance().getDownloadDir(webView.getContext()),
                                                    shareData.getTitle() + shareData.getFileExtension()) {
                                                @Override
                                                public void onError(boolean isFromCache, okhttp3.Call call, Response response, Exception e) {
                                                    super.onError(isFromCache, call, response, e);
                                                    loadingDialog.dismiss();
                                                    JsonObject json = new JsonObject();
                                                    json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_download_failed));
                                                    json.addProperty("status", "1");
                                                    webView.sendResponse(json.toString(),  callbackId);
                                                }

                                                @Override
                                                public void onResponse(boolean isFromCache, File file, Request headers, Response response) {
                                                    // Success starts the system share and sends no reply
                                                    // to the page.
                                                    FileShareUtils.shareFile(webView.getContext(), file.getPath());
                                                    loadingDialog.dismiss();
                                                }
                                            });
                                        }

                                        @Override
                                        public void onDenied() {
                                            AppHelper.checkPermission(webView.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                            JsonObject json = new JsonObject();
                                            json.addProperty("errMsg", webView.getContext().getString(R.string.miniprogram_no_file_permission));
                                            json.addProperty("status", "1");
                                            webView.sendResponse(json.toString(),  callbackId);
                                        }
                                    }).request();
                        }
                    });

                }else{
                    // Unknown types get the string "cancel" as status, not "0" or "1".
                    mjson.addProperty("status", "cancel");
                    webView.sendResponse(mjson.toString(), callbackId);
                }
            }
        });
    }

    /**
     * Every handler name yields an empty string.
     */
    @Override
    public String send(String handlerName) {
        return "";
    }



    /**
     * Maps NetworkUtils' type to a label; for example NETWORK_4G becomes "4g", and any type not
     * listed falls to "unKnown".
     */
    private String queryNetworkType() {
        String netType;
        switch (NetworkUtils.getNetworkType()) {
            case NETWORK_WIFI:
                netType = "wifi";
                break;
            case NETWORK_2G:
                netType = "2g";
                break;
            case NETWORK_3G:
                netType = "3g";
                break;
            case NETWORK_4G:
                netType = "4g";
                break;
            case NETWORK_5G:
                netType = "5g";
                break;
            default:
                netType = "unKnown";
        }
        return netType;
    }

}
