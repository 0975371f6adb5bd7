/*
 * Fetches one page of operation log entries, narrowed by a time range and a keyword, as a Flowable
 * list.
 */
package com.norvatro.appsign.scan.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import app.RxTransformers;

import app.scan.operation.ScanRecordApi;

import io.reactivex.rxjava3.core.Flowable;

import scan.api.ScanApi;

public class ScanOperationOperationModel extends BaseModel implements ScanRecordApi {
    @Override
    public Flowable<List<ScanOperationRecordBean>> queryRecords(int page, String startTime,
                                                                     String endTime, String keyword) {
        // The page size is fixed at 20, so callers pass only the page number. The other five
        // listOperationLog filter arguments are always passed as null, which leaves the time range
        // and keyword as the only criteria sent.
        return ZTBHttpClient.getInstance().getApiService(ScanApi.class)
                .listOperationLog(page, 20, startTime, endTime, null, null, null, null,
                        keyword, null)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
