package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;

import reactive.ApiObservable;
import base.BaseApi;

public interface AuthExpiredQueryApi extends BaseApi {

    /**
     * Both arguments are Strings: applyId first, then status.
     */
    ApiObservable<AuthExpiredResult> loadAuthExpiredStatus(String applyId, String status);

}
