/*
 * Declares one call that takes a keyword and a code and yields a CommonBean stream.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface CommonApi extends BaseApi {
    Flowable<CommonBean> fetchCommonData(String keyword, String code);
}
