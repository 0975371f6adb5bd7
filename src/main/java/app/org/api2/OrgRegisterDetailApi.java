package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgRegisterDetailApi extends BaseApi {

    /**
     * Nine positional Strings: a swapped pair compiles unnoticed, so callers must match this order
     * exactly.
     */
    ApiObservable<OrgRegisterBean> registerOrgDetail(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth);

}
