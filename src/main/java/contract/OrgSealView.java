/*
 * Callbacks for the organisation's seal list screen: the org header, the seals or an error, a
 * reload request, authorisation and legal-seal status, and a notice line that can be shown or
 * hidden.
 */
package contract;

import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.common.contract.OrgInfoBean;
import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * The organisation's seal list, its notice line and the legal representative's seal tip.
 */
public interface OrgSealView extends BaseLoadingView {

    void showOrgInfo(OrgInfoBean org);

    void showSealList(List<SealInfoBean> data);

    void showError(String errorTips);

    void reloadSealList();

    /**
     * The fromType is a string kind such as those defined in ApplyType.
     */
    void onUpdateAuthStatus(ApplyStatusBean status, String fromType);

    void onLegalSealStatus(LegalSealStatus status);

    /**
     * The visibility arrives as an int and applies to the legal-seal tip.
     */
    void showApplyLegalTips(int visibility);

    /**
     * Pairs with hideSealMessage, which removes the notice line again.
     */
    void showSealMessage(String msg);

    void hideSealMessage();
}
