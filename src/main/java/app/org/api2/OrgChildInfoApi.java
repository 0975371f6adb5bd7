/*
 * Loads organisation data three ways: a list of OrgInfoBean by id, one record by apply id, and one
 * record by id.
 */
package app.org.api2;

import com.norvatro.appsign.common.contract.OrgInfoBean;

import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import base.BaseApi;

public interface OrgChildInfoApi extends BaseApi {

    Flowable<List<OrgInfoBean>> loadOrgInfoList(String id);

    Flowable<OrgInfoBean> loadOrgInfoDetail(String applyId);

    Flowable<OrgInfoBean> loadOrgInfo(String id);

}
