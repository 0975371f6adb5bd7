/*
 * Builds two network calls on the OrgApi service obtained through ZTBHttpClient: getOrgDetail for
 * one organisation id, and uploadOrgAuthFileWithBankAccount, which sends the organisation, bank
 * account, reason and licence fields. Both compose RxTransformers.ioToMainScheduler() first and
 * handleResultData() second, and the Flowable emits the bean type declared in each signature.
 */
package com.norvatro.appsign.org.mvp.model;

import com.norvatro.appsign.common.base.mvp.model.BaseModel;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.http.ZTBHttpClient;
import com.norvatro.appsign.org.bean.OrgRegisterBean;

import app.RxTransformers;
import app.org.api.OrgApi;
import app.org.api2.OrgInfoApi;
import io.reactivex.rxjava3.core.Flowable;

public class OrgAccountAuthModel extends BaseModel implements OrgInfoApi {
    @Override
    public Flowable<OrgInfoBean> loadOrgInfo(String orgId) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .getOrgDetail(orgId)
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }

    /**
     * The caller's eight Strings reach uploadOrgAuthFileWithBankAccount in their declared order,
     * with a fixed "01" inserted as the second argument. Callers cannot change that value; using
     * another one means editing this line.
     */
    @Override
    public Flowable<OrgRegisterBean> submitOrgRegister(String orgId, String orgName, String orgCode, String bankName, String bankCardNo, String applyReason, String enterpriseProvesCard, String licenseUrl) {
        return ZTBHttpClient.getInstance()
                .getApiService(OrgApi.class)
                .uploadOrgAuthFileWithBankAccount(orgId,
                        "01",
                        orgName,
                        orgCode,
                        bankName,
                        bankCardNo,
                        applyReason,
                        enterpriseProvesCard,
                        licenseUrl
                )
                .compose(RxTransformers.ioToMainScheduler())
                .compose(RxTransformers.handleResultData());
    }
}
