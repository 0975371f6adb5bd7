package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgGroupApi extends BaseApi {

    /**
     * A single-id lookup that returns a list of group beans.
     */
    ApiObservable<List<OrgGroupOrBankBean>> loadOrgGroups(String id);

}
