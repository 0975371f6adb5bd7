/*
 * Supplies platform lists to the presenter as Flowables by calling PlatformService through the
 * shared ZTBHttpClient instance. Each request is composed first with
 * RxTransformers.ioToMainScheduler and then with handleResultData, so subscribers receive a
 * List<PlatformInfoBean> rather than the raw response.
 */
package com.norvatro.appsign.platform.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.PlatformInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import app.user.platform.PlatformApi;

import api.PlatformService;

import io.reactivex.rxjava3.core.Flowable;

public class PlatformSelectModel extends BaseModel implements PlatformApi {
    @Override
    public Flowable<List<PlatformInfoBean>> fetchPlatformInfo(String currentOrgId) {
        // Only the org id varies here; the first query argument is always "01".
        return ZTBHttpClient.getInstance().getApiService(PlatformService.class)
                .queryPlatforms("01", currentOrgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<PlatformInfoBean>> fetchPlatformInfoList(String currentOrgId, String keyword, String type) {
        return ZTBHttpClient.getInstance().getApiService(PlatformService.class)
                .queryPlatformList(currentOrgId, keyword, type)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
