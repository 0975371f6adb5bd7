/*
 * Pages through seal authorisation applications and revokes one by id, both through OrgApi,
 * composing the same two transformers in the same order.
 */
package com.norvatro.appsign.org.mvp.model;

import app.RxTransformers;
import app.org.api.OrgApi;
import app.org.api2.OrgAuthRecordApi;
import io.reactivex.rxjava3.core.Flowable;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

public class OrgApplyAuthModel extends BaseModel implements OrgAuthRecordApi {
    /**
     * The page size is fixed at 20 and sent between pageNum and keyword, so pageNum 3 asks for the
     * third page of 20 items. The authType value is forwarded as the third argument.
     */
    @Override
    public Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecords(String orgId, String appUserId, String authType, int pageNum, String keyword) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .listMySealAuthApplies(orgId,appUserId,authType,pageNum,20,keyword)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Revoking composes handleResultData even though the element type is ZTBHttpResult.
     * OrgApplyReviewModel.cancelApplyStatus uses handleHttpResult for the same element type.
     */
    @Override
    public Flowable<ZTBHttpResult> cancelAuthRecord(String authId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .revokeSealAuth(authId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
