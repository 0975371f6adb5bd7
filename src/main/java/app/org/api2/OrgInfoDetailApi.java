/*
 * Declares one call that loads the nested OrgEIdBean.OrgInfo type for an id, not an OrgInfoBean.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoDetailApi extends BaseApi {

    Flowable<OrgEIdBean.OrgInfo> loadOrgInfoDetail(String id);

}
