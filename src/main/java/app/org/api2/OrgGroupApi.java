/*
 * Declares one call that loads, for an id, a list of OrgGroupOrBankBean in one emission.
 */
package app.org.api2;

import com.norvatro.appsign.org.bean.OrgGroupOrBankBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgGroupApi extends BaseApi {

    Flowable<List<OrgGroupOrBankBean>> loadOrgGroups(String id);

}
