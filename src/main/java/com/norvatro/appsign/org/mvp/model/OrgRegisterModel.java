/*
 * Implements OrgAreaRegisterApi with four independent OrgApi calls. They cover a region-tree
 * lookup by parent id, an organisation detail lookup by id, a base-info registration, and a
 * base-info lookup by organisation code. Each builds its own chain from the ZTBHttpClient
 * singleton and applies the scheduler transformer and then handleResultData, and no state is
 * shared between them.
 */
package com.norvatro.appsign.org.mvp.model;

import app.org.api.OrgApi;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.AreaListBean;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.org.api2.OrgAreaRegisterApi;

import java.util.List;

import app.RxTransformers;

import io.reactivex.rxjava3.core.Flowable;

public class OrgRegisterModel extends BaseModel implements OrgAreaRegisterApi {

    /**
     * parentSid is passed unchanged to listRegionTree, and the reply becomes a list of
     * AreaListBean.
     */
    @Override
    public Flowable<List<AreaListBean>> loadAreaList(String parentSid) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .listRegionTree(parentSid)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The nine parameters fill the first nine arguments of registerBaseInfo in declared order, so
     * orgName is first and manualServiceStatus is ninth. The tenth to twelfth arguments are always
     * null.
     */
    @Override
    public Flowable<OrgRegisterBean> registerOrg(String orgName, String orgCode,
                                            String orgType, String regionCode, String legalRealName,
                                            String legalIdNumber, String isLegal, String agreeCleanCharacter,
                                            String manualServiceStatus) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .registerBaseInfo(orgName, orgCode, orgType, regionCode, legalRealName, legalIdNumber, isLegal, agreeCleanCharacter, manualServiceStatus, null, null, null)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * Looks up by organisation code through getOrgBaseInfo, while loadOrgInfo looks up by id
     * through getOrgDetail.
     */
    @Override
    public Flowable<OrgInfoBean> loadOrgInfoByCode(String orgCode) {
        return ZTBHttpClient.getInstance().getApiService(OrgApi.class)
                .getOrgBaseInfo(orgCode)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
