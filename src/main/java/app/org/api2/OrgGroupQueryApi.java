/*
 * Declares one call that loads a list of OrgGroupOrBankBean from two strings through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgGroupQueryApi extends BaseApi {

    Flowable<List<OrgGroupOrBankBean>> loadOrgGroupsBy(String first, String second);

}
