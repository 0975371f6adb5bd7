/*
 * Provider contract for shared app services: SMS codes, app config, legal seal status, user info,
 * adverts, notices, dictionaries and file uploads, each returned as a Flowable. It also declares
 * the synchronous push-jump handlers and openUrl. ZTBServiceProvider hands out whichever
 * implementation the router returns for this interface.
 */
package com.norvatro.appsign.common.service;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvatro.appsign.common.bean.AdvertisingBean;
import com.norvatro.appsign.common.bean.CommonBean;
import com.norvatro.appsign.common.bean.ConfigBean;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.bean.SmsBean;
import com.norvatro.appsign.common.bean.UploadFileResultBean;
import com.norvatro.appsign.common.contract.UserInfo;
import com.norvatro.appsign.common.http.UploadBatchBody;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

public interface IPublicService extends IProvider {

    Flowable<SmsBean> requestSmsCode(String type, String smsNo, String smsContent);

    Flowable<ConfigBean> getConfig();

    Flowable<LegalSealStatus> getLegalSealStatus(String legalName);

    Flowable<SmsBean> getSmsInfo();

    Flowable<UserInfo> getUserInfo();

    Flowable<List<AdvertisingBean>> getAdvertisingList(String position);

    Flowable<CommonBean> getCommonInfo(String noticeId);

    /**
     * pushType decides the destination; in IPublicServiceImpl, pushMsgId is read only for type 600
     * and serviceInfo only for type 888.
     */
    void handleJump(Context context, String pushType, String orgId, String pushLink, String serviceInfo, String pushMsgId);

    void handleJumpSimple(Context context, String pushType, String orgId, String pushLink, String serviceInfo);


    Flowable<List<DictionaryBean>> getDictionaryList(String countryCode);

    /**
     * Varargs: IPublicServiceImpl makes one part for each body that has a file path and changes
     * those bodies in place.
     */
    Flowable<List<UploadFileResultBean>> uploadFiles(UploadBatchBody... uploadBatchBodies);

    /**
     * Opens the url outside the app (a browser or the app that handles it). A non-empty title is
     * the chooser's title, a non-empty packageName picks the app, extras go with the intent.
     */
    void openUrl(Context context, String url, String title, String packageName, Bundle extras);
}
