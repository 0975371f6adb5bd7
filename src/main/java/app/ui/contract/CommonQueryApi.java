package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import api.ApiObservable;
import base.BaseApi;

public interface CommonQueryApi extends BaseApi {
    /**
     * Same parameter shape as CommonApi.fetchCommonData, declared as a separate interface.
     */
    ApiObservable<CommonBean> queryCommon(String keyword, String code);
}
