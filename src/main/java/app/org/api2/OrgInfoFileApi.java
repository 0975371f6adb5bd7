package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import reactive.ApiObservable;
import base.BaseApi;

public interface OrgInfoFileApi extends BaseApi {

    ApiObservable<List<OrgInfoBean>> loadOrgInfoList();

    /**
     * Submitting by id returns only a raw ZTBHttpResult.
     */
    ApiObservable<ZTBHttpResult> submitOrgInfoFile(String id);

}
