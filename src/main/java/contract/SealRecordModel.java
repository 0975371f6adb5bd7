package contract;

import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseApi;
import io.reactivex.rxjava3.core.Flowable;

/**
 * A page of the organisation's seal records.
 */
public interface SealRecordModel extends BaseApi {

    Flowable<List<SealInfoBean>> getSealRecords(String userIdentifyId, String queryFlag, int pageNumber);
}
