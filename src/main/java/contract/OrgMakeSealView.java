/*
 * Callbacks for the template seal screen: the seal types to pick from, the content state, an
 * existing seal, and submission.
 */
package contract;

import com.norvatro.appsign.common.contract.ApplyStatusBean;
import com.norvatro.appsign.seal.bean.SealTypeBean;

import java.util.List;

import base.BaseLoadingView;

/**
 * Making an organisation seal from a template.
 */
public interface OrgMakeSealView extends BaseLoadingView {

    void showSealTypes(List<SealTypeBean> sealTypes);

    void showContent();

    void showSealExists();

    void submitSeal();

    /**
     * Carries the apply status and a code that chooses which authorisation flow opens.
     */
    void navigateToOrgAuth(ApplyStatusBean applyStatus, String applyCode);
}
