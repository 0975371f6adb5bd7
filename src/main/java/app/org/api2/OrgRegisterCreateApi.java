package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgRegisterCreateApi extends BaseApi {

    /**
     * Load takes four positional Strings and submit takes five. Each order stands on its own.
     */
    ApiObservable<OrgRegisterBean> loadRegister(String first, String second, String third, String fourth);

    ApiObservable<OrgRegisterBean> submitRegister(String first, String second, String third, String fourth, String fifth);

}
