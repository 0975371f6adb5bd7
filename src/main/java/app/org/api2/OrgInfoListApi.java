package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgInfoListApi extends BaseApi {

    /**
     * Takes no arguments and returns the whole OrgInfoBean list.
     */
    ApiObservable<List<OrgInfoBean>> loadOrgInfoList();

}
