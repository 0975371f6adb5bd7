package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgGroupQueryApi extends BaseApi {

    /**
     * Two positional Strings returning a group list.
     */
    ApiObservable<List<OrgGroupOrBankBean>> loadOrgGroupsBy(String first, String second);

}
