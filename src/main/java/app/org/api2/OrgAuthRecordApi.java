/*
 * Loads a list of OrgApplyAuthRecordBean from three strings, an int and a keyword, and cancels a
 * record by id.
 */
package app.org.api2;

import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgAuthRecordApi extends BaseApi {

    Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecords(String first, String second, String third, int i, String keyword);

    /**
     * Cancelling emits a ZTBHttpResult, not an updated record list.
     */
    Flowable<ZTBHttpResult> cancelAuthRecord(String id);

}
