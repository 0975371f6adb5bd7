/*
 * Defines the data calls for the scan-operation screen. One call loads the filter choices for a CA
 * and operation. The other loads the matching records. Times, phone, app name and sort order are
 * passed as plain strings.
 */
package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationFilterBean;
import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface ScanOperationQueryApi extends BaseApi {

    Flowable<ScanOperationFilterBean> getOperationFilter(String caId,
                                                    String operation);

    /**
     * Every filter is passed as a separate argument. The integer type comes first, and the sort
     * order is the last string.
     */
    Flowable<List<ScanOperationRecordBean>> queryOperationRecords(int type,
                                                             String caId,
                                                             String startTime,
                                                             String endTime,
                                                             String operation,
                                                             String phone,
                                                             String appName, String order);
}
