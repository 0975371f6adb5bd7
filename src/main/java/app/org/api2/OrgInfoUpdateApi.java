/*
 * Loads an OrgInfoBean by id and updates organisation data from eight strings, answering with a
 * ZTBHttpResult rather than the updated record.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.response.ZTBHttpResult;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoUpdateApi extends BaseApi {

    Flowable<OrgInfoBean> loadOrgInfo(String id);

    Flowable<ZTBHttpResult> updateOrgInfo(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth);

}
