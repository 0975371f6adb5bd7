/*
 * Declares one call that loads an OrgInviteInfoBean for an id through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgInviteInfoBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInviteApi extends BaseApi {

    Flowable<OrgInviteInfoBean> loadInviteInfo(String id);

}
