/*
 * Declares one call that loads an ApplyStatusBean for the given id, emitted through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ApplyStatusSimpleApi extends BaseApi {

    Flowable<ApplyStatusBean> loadApplyStatusForOrg(String id);

}
