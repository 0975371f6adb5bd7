/*
 * Declares one call that loads an OrgInfoBean by id through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoLoadApi  extends BaseApi{

    Flowable<OrgInfoBean>loadOrgInfo(String id);
}
