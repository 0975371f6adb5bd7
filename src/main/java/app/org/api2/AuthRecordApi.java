/*
 * Covers authorisation records: one AuthExpiredResult lookup by apply id, two list loads of
 * OrgApplyAuthRecordBean with identical parameters, and a cancel by apply id.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;
import com.norvatro.appsign.org.bean.OrgApplyAuthRecordBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface AuthRecordApi extends BaseApi {

    Flowable<AuthExpiredResult> loadAuthExpiredInfo(String applyId);

    /**
     * loadAuthRecords and loadAuthRecordsPage share the same five parameters, so swapping one for
     * the other still compiles; each emits a whole list at once.
     */
    Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecords(String first, String second, String third, int i, String keyword);

    Flowable<ZTBHttpResult> cancelAuthRecord(String applyId);

    Flowable<List<OrgApplyAuthRecordBean>> loadAuthRecordsPage(String first, String second, String third, int i, String keyword);

}
