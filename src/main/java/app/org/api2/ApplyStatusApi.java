/*
 * Declares a single lookup that, given an id, returns one ApplyStatusBean through an RxJava
 * Flowable stream.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.ApplyStatusBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface ApplyStatusApi extends BaseApi {

    Flowable<ApplyStatusBean> loadApplyStatus(String id);

}
