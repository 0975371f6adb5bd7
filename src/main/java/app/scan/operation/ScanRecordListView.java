/*
 * Callbacks for showing one page of scan records or an error message.
 */
package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import base.BaseLoadingView;

public interface ScanRecordListView extends BaseLoadingView {

    void showRecords(List<ScanOperationRecordBean> beans);

    void showError(String message);
}
