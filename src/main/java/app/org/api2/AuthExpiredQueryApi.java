/*
 * Declares one query that takes an apply id and a status string and emits an AuthExpiredResult
 * through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.AuthExpiredResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface AuthExpiredQueryApi extends BaseApi {

    Flowable<AuthExpiredResult> loadAuthExpiredStatus(String applyId, String status);

}
