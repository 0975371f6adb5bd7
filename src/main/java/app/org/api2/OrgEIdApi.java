package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import reactive.ApiObservable;
import base.BaseApi;

/**
 * Both loaders return an OrgEIdBean; only the second one takes arguments.
 */
public interface OrgEIdApi extends BaseApi {

    ApiObservable<OrgEIdBean> loadOrgEId();

    /**
     * Both arguments are Strings, so swapped arguments still compile. Callers must keep this
     * order.
     */
    ApiObservable<OrgEIdBean> loadOrgEIdFor(String first, String second);

}
