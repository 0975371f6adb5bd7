/*
 * Declares one argument-free call that emits the whole OrgInfoBean list through a Flowable.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgInfoListApi extends BaseApi {

    Flowable<List<OrgInfoBean>> loadOrgInfoList();

}
