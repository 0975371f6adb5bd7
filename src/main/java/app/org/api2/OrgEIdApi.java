/*
 * Loads an OrgEIdBean either with no arguments or for two strings, each through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.OrgEIdBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgEIdApi extends BaseApi {

    Flowable<OrgEIdBean> loadOrgEId();

    Flowable<OrgEIdBean> loadOrgEIdFor(String first, String second);

}
