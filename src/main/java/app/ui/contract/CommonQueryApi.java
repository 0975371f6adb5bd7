/*
 * Same shape as CommonApi: a keyword and a code produce a Flowable of CommonBean.
 */
package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface CommonQueryApi extends BaseApi {
    Flowable<CommonBean> queryCommon(String keyword, String code);
}
