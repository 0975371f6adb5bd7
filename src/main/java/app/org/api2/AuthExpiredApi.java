/*
 * Loads an AuthExpiredResult either by organisation id and seal or by auth id, and fetches
 * OrgWaitTaskBean entries; every call returns a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface AuthExpiredApi extends BaseApi {

    Flowable<AuthExpiredResult> loadAuthExpired(String orgId, String seal);

    Flowable<AuthExpiredResult> loadAuthExpiredById(String authId);

    /**
     * Emits the whole task list as one List in a single item, not one OrgWaitTaskBean per
     * emission.
     */
    Flowable<List<OrgWaitTaskBean>> loadWaitTasks(String first, String second, int i);

}
