/*
 * Implements the public service. Each network method builds a call on SignAppApi through
 * ZTBHttpClient and composes RxTransformers.ioToMainScheduler and handleResultData. handleJump
 * turns a push type into navigation. Some types route at once; others start a chain of org-service
 * requests whose answer picks the screen: checkJoinOrg, then showOrgWaitOrAuth, then
 * showUpdateAuth, or fetchPurchaseInfo, then goCertPay. The static openOrgFlow, openCertPay and
 * openUpdateAuth helpers only forward to those private steps on the given instance. Every onError
 * in these chains is empty, so a failed request navigates nowhere.
 */
package com.norvatro.appsign.common.service;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.net.Uri;
import android.text.TextUtils;

import constant.ApplyType;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.norvatro.appsign.common.R;
import com.norvatro.appsign.common.base.BaseApplication;
import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.bean.MsgPurchaseInfoBean;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.UploadBatchBody;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.widget.dialog.ZTBAlertDialog;

import event.EventBusHelper;
import event.EventMessage;

import io.reactivex.rxjava3.subscribers.DisposableSubscriber;

import com.google.gson.Gson;

import router.Router;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import okhttp3.MultipartBody;

import app.net.signapi.SignAppApi;

/**
 * The router registers this provider under /public/service; ZTBServiceProvider's injector gets it
 * by asking for IPublicService.class.
 */
@Route(path = "/public/service", name = "公共服务")
public class IPublicServiceImpl implements IPublicService {

    public IPublicServiceImpl() {
    }

    /**
     * The router calls this once when it creates the provider; nothing here needs setting up.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Flowable<SmsBean> requestSmsCode(String type, String smsNo, String smsContent) {

        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).sendValidateSms(type, smsNo, smsContent)
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<ConfigBean> getConfig() {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getAppConfig()
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<LegalSealStatus> getLegalSealStatus(String legalName) {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getLegalSealStatus(legalName)
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<SmsBean> getSmsInfo() {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).sendSmsByToken()
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<UserInfo> getUserInfo() {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getUserInfo()
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<AdvertisingBean>> getAdvertisingList(String position) {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .listAdvertisements(position)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<CommonBean> getCommonInfo(String noticeId) {
        // The notice id is sent to the getTaskCount endpoint, and that result comes back typed as
        // a CommonBean.
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getTaskCount(noticeId)
                .compose(RxTransformers.ioToMainScheduler()).compose(RxTransformers.handleResultData());
    }

    /**
     * In this class it is reached from checkJoinOrg for push types 202, 204, 300, 301 and 302.
     * After the org is fetched, 202 opens the wait-task list with type "00", 204 opens the
     * authorization list with isApply true, and the rest (300 to 302) go on to showUpdateAuth with
     * the fetched org.
     */
    private void showOrgWaitOrAuth(String orgId, String pushType) {
        ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(orgId)
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        if ("202".equals(pushType)) {
                            Router.getInstance().build("/org/OrgWaitTaskActivity")
                                    .withString("orgId", orgId)
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("type","00").navigation();
                        } else if ("204".equals(pushType)) {
                            Router.getInstance().build("/org/OrgAuthorizationListActivity").withSerializable("orgInfo", orgInfoBean)
                                    .withBoolean("isApply", true)
                                    .navigation();
                        } else {
                            openUpdateAuth(IPublicServiceImpl.this, orgInfoBean, pushType);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void checkJoinOrg(Context context, String pushType, String orgId) {
        ZTBServiceProvider.getInstance().getOrgService().getMemberOrgInfo(orgId)
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        // An isJoin other than "01", null included, shows the exited-org dialog
                        // with a confirm button that only closes it, and no screen opens; e.g.
                        // "00" shows the dialog, while "01" continues to showOrgWaitOrAuth.
                        if (!"01".equals(orgInfoBean.getIsJoin())) {
                            new ZTBAlertDialog.AlertBuilder(context)
                                    .setTitle(R.string.exited_org)
                                    .setMessage(R.string.exited_org_hint)
                                    .setPositiveButton(context.getString(R.string.confirm), null)
                                    .show();
                        } else {
                            openOrgFlow(IPublicServiceImpl.this, orgId, pushType);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    private void showUpdateAuth(OrgInfoBean orgInfoBean, String pushType) {
        // The push type picks the fromType that is sent both to getApplyStatus and to the next
        // screen: ALT_PUSH_TYPE gives ALT_FROM_TYPE, OTHER_PUSH_TYPE gives OTHER_FROM_TYPE, and
        // anything else keeps DEFAULT_FROM_TYPE.
        String fromType = ApplyType.DEFAULT_FROM_TYPE;
        if (ApplyType.ALT_PUSH_TYPE.equals(pushType)) {
            fromType = ApplyType.ALT_FROM_TYPE;
        } else if (ApplyType.OTHER_PUSH_TYPE.equals(pushType)) {
            fromType = ApplyType.OTHER_FROM_TYPE;
        }
        // fromType is reassigned above, so the anonymous subscriber needs this effectively final
        // copy to capture it.
        String finalFromType = fromType;
        ZTBServiceProvider.getInstance().getOrgService().getApplyStatus(orgInfoBean.getOrgId(), orgInfoBean.getGroupId(), fromType)
                .subscribe(new DisposableSubscriber<ApplyStatusBean>() {
                    @Override
                    public void onNext(ApplyStatusBean applyStatusBean) {
                        // A null or empty status, "-1" or "01" opens the update-auth form; any
                        // other status, e.g. "02", opens the review screen instead.
                        if (TextUtils.isEmpty(applyStatusBean.getAuditStatus()) || "-1".equals(applyStatusBean.getAuditStatus()) || "01".equals(applyStatusBean.getAuditStatus())) {
                            Router.getInstance().build("/org/OrgUpdateAuthActivity")
                                    .withString("fromType", finalFromType)
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .navigation();
                        } else {
                            Router.getInstance().build("/org/OrgUpdateAuthReviewActivity")
                                    .withSerializable("orgInfo", orgInfoBean)
                                    .withString("fromType", finalFromType).navigation();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    @Override
    public void handleJump(Context context, String pushType, String orgId,
                           String pushLink, String serviceInfo, String pushMsgId) {
        // A switch on a String calls hashCode, so a null pushType throws NullPointerException
        // here; unlisted types fall to default and do nothing.
        switch (pushType) {
            // MainActivity is opened first, then an event naming the tab is posted: 102 posts
            // main_select_message and 101 posts main_select_my.
            case "102":
                Router.getInstance().build("/main/MainActivity").navigation();
                EventBusHelper.getDefault().post(new EventMessage("main_select_message", null));
                break;
            case "101":
                Router.getInstance().build("/main/MainActivity").navigation();
                EventBusHelper.getDefault().post(new EventMessage("main_select_my", null));
                break;
            // pushLink becomes the url extra of the in-app web view.
            case "999":
                Router.getInstance().build("/public/PublicWebViewActivity").withString("url", pushLink).navigation();
                break;
            // These five org types check membership first, through checkJoinOrg, which continues
            // to showOrgWaitOrAuth only when isJoin is "01".
            case "202":
            case "204":
            case "300":
            case "301":
            case "302":
                checkJoinOrg(context, pushType, orgId);
                break;
            case "201":
                // Only this route passes the context to navigation and adds the bottom-in and
                // bottom-out animations, with fromMessage set to true.
                Router.getInstance().build("/org/OrgListActivity").withBoolean("fromMessage", true).withTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out).navigation(context);
                break;
            // Type 888 opens nothing: serviceInfo is parsed as an application-center record and
            // cached through the mini-program service, and a parse failure is printed and the push
            // dropped.
            case "888":
                try {
                    ApplicationCenterBean.Records appRecord = new Gson().fromJson(serviceInfo, ApplicationCenterBean.Records.class);
                    ZTBServiceProvider.getInstance().getMiniProgramService().cacheRecord(appRecord);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "600":
                // pushMsgId is null when this is reached through handleJumpSimple, so the purchase
                // lookup is then made with a null id.
                fetchPurchaseInfo(pushMsgId);
                break;
            case "100":
                // A user whose certification status is already "01" only sees a toast; any other
                // status makes the user service refresh its user info.
                if ("01".equals(ZTBServiceProvider.getInstance().getUserService().getUserInfo().getCertificationStatus())) {
                    ToastUtils.showShort(R.string.real_name_success);
                } else {
                    ZTBServiceProvider.getInstance().getUserService().refreshUserInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Entry point used by the push receiver; it has no message id, so type 600 gets a null
     * pushMsgId.
     */
    @Override
    public void handleJumpSimple(Context context, String pushType, String orgId, String pushLink, String serviceInfo) {
        handleJump(context, pushType, orgId, pushLink, serviceInfo, null);
    }

    /**
     * Static forwarders that the anonymous subscribers call with IPublicServiceImpl.this to reach
     * the private steps.
     */
    static void openOrgFlow(IPublicServiceImpl iPublicService, String orgId, String pushType) {
        iPublicService.showOrgWaitOrAuth(orgId, pushType);
    }

    static void openCertPay(IPublicServiceImpl iPublicService, MsgPurchaseInfoBean purchaseInfoBean) {
        iPublicService.goCertPay(purchaseInfoBean);
    }

    private void goCertPay(MsgPurchaseInfoBean purchaseInfoBean) {
        // Fetches the org named by the purchase's orgId, then opens the cert payment screen with
        // that org and the purchase's platform info.
        ZTBServiceProvider.getInstance().getOrgService().getOrgInfo(purchaseInfoBean.getOrgId())
                .subscribe(new DisposableSubscriber<OrgInfoBean>() {
                    @Override
                    public void onNext(OrgInfoBean orgInfoBean) {
                        Router.getInstance().build("/cert/CertPayActivity")
                                .withSerializable("orgInfo", orgInfoBean)
                                .withSerializable("platform", purchaseInfoBean.getPlatformInfoVO())
                                .navigation();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * 按消息获取购买信息，并进入证书支付页面
     */
    public void fetchPurchaseInfo(String pushMsgId) {
        // In onNext, caType "00" pays for the user personally; every other caType goes through
        // openCertPay, which fetches the org first.
        ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .getPurchaseInfoByMsg(pushMsgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData())
                .subscribe(new DisposableSubscriber<MsgPurchaseInfoBean>() {
                    @Override
                    public void onNext(MsgPurchaseInfoBean purchaseInfoBean) {
                        if ("00".equals(purchaseInfoBean.getCaType())) {
                            UserInfo userInfo = ZTBServiceProvider.getInstance().getUserService().getUserInfo();
                            // The personal case needs no request: an OrgInfoBean with id "-1" is
                            // built from the user's real name and head portrait.
                            Router.getInstance().build("/cert/CertPayActivity")
                                    .withSerializable("orgInfo", new OrgInfoBean("-1", userInfo.getRealName(), userInfo.getHeadPortrait()))
                                    .withSerializable("platform", purchaseInfoBean.getPlatformInfoVO())
                                    .navigation();
                        } else {
                            openCertPay(IPublicServiceImpl.this, purchaseInfoBean);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    static void openUpdateAuth(IPublicServiceImpl iPublicService, OrgInfoBean orgInfoBean, String pushType) {
        iPublicService.showUpdateAuth(orgInfoBean, pushType);
    }

    @Override
    public Flowable<List<DictionaryBean>> getDictionaryList(String dictCode) {
        return ZTBHttpClient.getInstance()
                .getApiService(SignAppApi.class)
                .getDictByCode(dictCode).compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<UploadFileResultBean>> uploadFiles(UploadBatchBody... uploadBatchBodies) {
        // Each body with a file path becomes one multipart part; bodies with an empty or null path
        // add nothing, and if none has a path an empty list is still sent.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (UploadBatchBody uploadBatchBody : uploadBatchBodies) {
            if (!TextUtils.isEmpty(uploadBatchBody.filePath)) {
                File file;
                if (uploadBatchBody.filePath.startsWith("content://")) {
                    file = UriUtils.uri2File(Uri.parse(uploadBatchBody.filePath));
                } else {
                    file = new File(uploadBatchBody.filePath);
                }
                // One missing file fails the whole batch: Flowable.error with the file_exception
                // text is returned before any request is made.
                if (file == null || !file.exists()) {
                    return Flowable.error(new Throwable(BaseApplication.getContext().getString(R.string.file_exception)));
                }
                // The body is changed in place: fileName is set and filePath is cleared, so the
                // JSON below carries the name but not the path. Because filePath stays null,
                // passing the same body again adds no part for it.
                uploadBatchBody.fileName = file.getName();
                uploadBatchBody.filePath = null;
                RequestBody bodyFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // Every part uses the field name file, and its filename slot holds the body
                // serialized as JSON, including the newly set fileName.
                parts.add(MultipartBody.Part.createFormData("file", new Gson().toJson(uploadBatchBody), bodyFile));
            }
        }
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class)
                .uploadFiles(parts)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public void openUrl(Context context, String url, String title, String packageName, Bundle extras) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Package and extras are set on the view intent before any chooser wraps it, so they reach
        // the target app rather than the chooser.
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!TextUtils.isEmpty(title)) {
            intent = Intent.createChooser(intent, title);
        }
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK throws,
        // so the flag is added here; when a title was given, it goes on the chooser intent.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // If no app can handle the url, startActivity throws ActivityNotFoundException, and
        // nothing here catches it.
        context.startActivity(intent);
    }
}
