/*
 * Loads the OrgInfoBean list with no arguments and submits by id through submitOrgInfoFile, which
 * emits a ZTBHttpResult.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoFileApi extends BaseApi {

    Flowable<List<OrgInfoBean>> loadOrgInfoList();

    Flowable<ZTBHttpResult> submitOrgInfoFile(String id);

}
