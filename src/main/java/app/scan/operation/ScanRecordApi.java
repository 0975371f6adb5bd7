/*
 * Defines the paged record query for one document: a page number plus CA, document and operation
 * strings, returning a stream of record lists.
 */
package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

public interface ScanRecordApi extends BaseApi {

    Flowable<List<ScanOperationRecordBean>> queryRecords(int page,
                                                    String caId,
                                                    String documentId,
                                                    String operation);
}
