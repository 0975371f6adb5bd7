/*
 * Provider contract for mini-program features: caching an application-center record, reaching the
 * IUniMP handle, and fetching the application center as a Flowable.
 */
package com.norvatro.appsign.common.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.norvatro.appsign.common.bean.ApplicationCenterBean;

import io.dcloud.feature.sdk.Interface.IUniMP;

import java.lang.ref.SoftReference;

import io.reactivex.rxjava3.core.Flowable;

public interface IMiniProgramService extends IProvider {

    void cacheRecord(ApplicationCenterBean.Records record);

    /**
     * A SoftReference can be cleared by the garbage collector, so get() may return null.
     */
    SoftReference<IUniMP> getUniMP();

    Flowable<ApplicationCenterBean> getApplicationCenter();
}
