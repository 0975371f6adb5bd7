/*
 * Collects seal-related view callbacks: messages and errors, dictionary lists of seal and status
 * types, seal lists with an empty state, a status result, authorisation time detail, legal seal
 * status and a loading signal.
 */
package app.org.api2;

import com.norvatro.appsign.common.bean.DictionaryBean;
import com.norvatro.appsign.common.bean.LegalSealStatus;
import com.norvatro.appsign.common.contract.OrgAuthTimeDetail;
import com.norvatro.appsign.common.contract.SealInfoBean;

import java.util.List;

import base.BaseLoadingView;

public interface SealView extends BaseLoadingView {

    void showSealMessage(String message);

    void showSealTypes(List<DictionaryBean> list);

    void showSealEmpty();

    void showSeals(List<SealInfoBean> list);

    /**
     * Receives the status and its display name as two separate strings rather than as one bean.
     */
    void showSealResult(String status, String statusName);

    void showSealList(List<SealInfoBean> list);

    void showAuthTime(OrgAuthTimeDetail result);

    /**
     * showSealError and showError each take one message string; the interface itself does not say
     * how their uses differ.
     */
    void showSealError(String message);

    void showSealStatusTypes(List<DictionaryBean> types);

    void showLegalSealStatus(LegalSealStatus status);

    void showSealLoading();

    void showError(String message);
}
