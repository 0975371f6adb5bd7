package app.scan.operation;

import com.norvatro.appsign.scan.bean.ScanOperationRecordBean;

import java.util.List;

import oh.c_2;

import mvp.BaseApi;

public interface ScanRecordApi extends BaseApi {

    /**
     * page selects which slice of records to fetch for the given caId, documentId and operation.
     */
    c_2<List<ScanOperationRecordBean>> queryRecords(int page,
                                                    String caId,
                                                    String documentId,
                                                    String operation);
}
