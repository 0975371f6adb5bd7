/*
 * Fetches one page of used-ticket records from CdKeyApi and returns them as a Flowable list of
 * ExchangeInfoBean.
 */
package com.norvatro.appsign.cdkey.mvp.model;

import com.norvatro.appsign.cdkey.bean.ExchangeInfoBean;
import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import java.util.List;

import app.RxTransformers;

import cdkey.api.CdKeyApi;

import io.reactivex.rxjava3.core.Flowable;

import contract.IExchangeRecordModel;

public class ExchangeRecordModel extends BaseModel implements IExchangeRecordModel {

    public ExchangeRecordModel() {
    }

    /**
     * The page index is passed on unchanged, but the page size is fixed inside this method.
     * Callers can only choose which page to load, and changing the page size means editing this
     * call.
     */
    @Override
    public Flowable<List<ExchangeInfoBean>> getExchangeRecords(int page) {
        // 20 records per page
        return ZTBHttpClient.getInstance().getApiService(CdKeyApi.class)
                .listTicketUsedRecord(page,20)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
