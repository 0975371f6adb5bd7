package app.org.api2;

import com.norvatro.appsign.common.bean.CommonBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface CommonApi extends BaseApi {

    /**
     * Three positional Strings; the result is a CommonBean.
     */
    ApiObservable<CommonBean> requestCommon(String first, String second, String third);

}
