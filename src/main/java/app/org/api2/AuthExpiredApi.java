package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;
import com.norvatro.appsign.org.bean.OrgWaitTaskBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface AuthExpiredApi extends BaseApi {

    /**
     * Both loaders return an AuthExpiredResult: one keyed by orgId and seal, one by authId.
     */
    ApiObservable<AuthExpiredResult> loadAuthExpired(String orgId, String seal);

    ApiObservable<AuthExpiredResult> loadAuthExpiredById(String authId);

    /**
     * The int comes after two Strings.
     */
    ApiObservable<List<OrgWaitTaskBean>> loadWaitTasks(String first, String second, int i);

}
