/*
 * Supports organisation registration with an area list, organisation lookups by id or by code, and
 * a nine-string register call returning OrgRegisterBean, all as Flowables.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgAreaRegisterApi extends BaseApi {

    Flowable<List<AreaListBean>> loadAreaList(String id);

    Flowable<OrgInfoBean> loadOrgInfo(String id);

    /**
     * All nine parameters are plain strings, so the compiler does not check their order; callers
     * and the implementation must agree by position.
     */
    Flowable<OrgRegisterBean> registerOrg(String first, String second, String third, String fourth, String fifth, String sixth, String seventh, String eighth, String ninth);

    Flowable<OrgInfoBean> loadOrgInfoByCode(String id);

}
