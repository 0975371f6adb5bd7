/*
 * Callbacks a presenter uses to push filter options, records, organisation lists, reload requests
 * and error text to the scan-operation screen.
 */
package app.scan.operation;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import base.BaseLoadingView;

public interface ScanOperationView extends BaseLoadingView {

    void showOperationFilter(ScanOperationFilterBean bean);

    void showRecords(List<ScanOperationRecordBean> beans);

    void showOrgList(List<OrgInfoBean> beans);

    void reloadRecords();

    void showError(String message);
}
