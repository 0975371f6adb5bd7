/*
 * Supplies the operation-record screen with its type list and record list. Each list is parsed
 * with Gson from a JSON array written inline in the method and handed straight to the view.
 * Neither method reads the model, so the view callback runs before the method returns.
 */
package com.norvatro.appsign.org.mvp.presenter;

import contract.IOrgOperationRecordModel;
import contract.IOrgOperationRecordView;

import com.google.gson.Gson;

import com.norvatro.appsign.common.base.mvp.presenter.BasePresenter;
import com.norvatro.appsign.org.bean.OrgOperationRecordBean;
import com.norvatro.appsign.org.bean.OrgOperationTypeListBean;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class OrgOperationalRecordPresenter extends BasePresenter<IOrgOperationRecordModel, IOrgOperationRecordView> {

    public OrgOperationalRecordPresenter(IOrgOperationRecordModel model, IOrgOperationRecordView view) {
        super(model, view);
    }

    public void loadTypes() {
        // 本地模拟数据
        String json = "[" +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}," +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}," +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}," +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}," +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}," +
                "{\"name\":\"扫码登录\",\"type\":\"1\"}" +
                "]";
        // The anonymous TypeToken subclass keeps the generic List<OrgOperationTypeListBean> type
        // at runtime, which Gson needs in order to build typed beans. The six entries parse into
        // six equal beans with type "1".
        List<OrgOperationTypeListBean> types = new Gson().fromJson(json, new TypeToken<List<OrgOperationTypeListBean>>() {
        }.getType());
        mRootView.onTypesLoaded(types);
    }

    public void loadRecords() {
        // 本地模拟数据
        String json = "[" +
                "{}," +
                "{}," +
                "{}," +
                "{}" +
                "]";
        // Each empty object becomes a bean left at its default field values, so the view receives
        // four records.
        List<OrgOperationRecordBean> records = new Gson().fromJson(json, new TypeToken<List<OrgOperationRecordBean>>() {
        }.getType());
        mRootView.onRecordsLoaded(records);
    }
}
