/*
 * Declares one request taking three strings and emitting a CommonBean through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface CommonApi extends BaseApi {

    Flowable<CommonBean> requestCommon(String first, String second, String third);

}
