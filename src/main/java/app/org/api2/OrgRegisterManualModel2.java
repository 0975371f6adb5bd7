package app.org.api2;

import com.norvatro.appsign.org.bean.OrgRegisterBean;

import io.reactivex.rxjava3.core.Flowable;

import base.BaseApi;

/**
 * The manual-review registration: the base-info registration sent with the documents' file ids.
 */
public interface OrgRegisterManualModel2 extends BaseApi {

    /**
     * The twelve fields of baseInfoRegister, in its order.
     */
    Flowable<OrgRegisterBean> registerBaseInfo(String orgName, String orgCode, String orgType, String regionCode,
                                               String legalRealName, String legalIdNumber, String isLegal,
                                               String agreeCleanCharacter, String manualServiceStatus,
                                               String businessLicenseFileId, String legalIdCardFrontFileId,
                                               String legalIdCardSideFileId);
}
