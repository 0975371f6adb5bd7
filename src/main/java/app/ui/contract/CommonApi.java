package app.ui.contract;

import com.norvatro.appsign.common.bean.CommonBean;

import api.ApiObservable;
import base.BaseApi;

public interface CommonApi extends BaseApi {
    /**
     * Both keyword and code are Strings, and the result is one CommonBean.
     */
    ApiObservable<CommonBean> fetchCommonData(String keyword, String code);
}
