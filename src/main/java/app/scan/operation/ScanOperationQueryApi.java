package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import oh.c_2;

import mvp.BaseApi;

public interface ScanOperationQueryApi extends BaseApi {

    /**
     * The result type matches what ScanOperationView.showOperationFilter takes.
     */
    c_2<ScanOperationFilterBean> getOperationFilter(String caId,
                                                    String operation);

    /**
     * Start and end times are passed as strings; no format is checked here. The other arguments
     * are forwarded as given.
     */
    c_2<List<ScanOperationRecordBean>> queryOperationRecords(int type,
                                                             String caId,
                                                             String startTime,
                                                             String endTime,
                                                             String operation,
                                                             String phone,
                                                             String appName, String order);
}
