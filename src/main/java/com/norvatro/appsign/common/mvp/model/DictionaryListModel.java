/*
 * Requests the region tree as a list of DictionaryBean from SignAppApi. The call is moved onto the
 * IO-to-main scheduler transformer and then passed through RxTransformers.handleResultData before
 * the caller subscribes.
 */
package com.norvatro.appsign.common.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;

import app.net.signapi.SignAppApi;
import app.RxTransformers;

import mvp.IDictionaryListModel;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

/**
 * 字典集合Model
 *
 */
public class DictionaryListModel extends BaseModel implements IDictionaryListModel {

    @Override
    public Flowable<List<DictionaryBean>> getRegionTree() {
        return ZTBHttpClient.getInstance().getApiService(SignAppApi.class).getRegionTree()
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
