/*
 * Queries the scan operation history. getOperationFilter fetches the filter conditions available
 * for an appKey and groupId. queryOperationRecords fetches one page of log entries that match
 * those filters. Each method builds its ScanApi call and composes ioToMainScheduler and
 * handleResultData, and the result arrives as the type the method declares: a
 * ScanOperationFilterBean or a list of ScanOperationRecordBean.
 */
package com.norvatro.appsign.scan.mvp.model.record;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

import app.scan.operation.ScanOperationQueryApi;

/**
 * 扫一扫历史操作记录查询
 **/
public class ScanOperationRecordModel extends BaseModel implements ScanOperationQueryApi {
    @Override
    public Flowable<ScanOperationFilterBean> getOperationFilter(String appKey, String groupId) {
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .listFilterCondition(appKey, groupId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<List<ScanOperationRecordBean>> queryOperationRecords(int pageNum, String actionTopType,
                                                                              String appKey, String searchWord,
                                                                              String actionSubType, String startTime,
                                                                              String endTime, String groupId) {
        // The page size is fixed at 20 instead of coming from the caller, and the ninth
        // listOperationLog argument is always null. Callers therefore control only the page number
        // and the filter fields.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .listOperationLog(pageNum, 20, actionTopType, appKey, searchWord, actionSubType, startTime, endTime, null, groupId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
