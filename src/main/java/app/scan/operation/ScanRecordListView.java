package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import mvp.BaseView;

public interface ScanRecordListView extends BaseView {

    /**
     * Takes the same list type that ScanRecordApi.queryRecords yields.
     */
    void showRecords(List<ScanOperationRecordBean> beans);
}
