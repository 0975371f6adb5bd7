package contract;

import com.norvatro.appsign.common.bean.LegalSealStatus;

import base.BaseLoadingView;

/**
 * The review state of the legal representative's seal application.
 */
public interface ApplyLegalSealReviewView extends BaseLoadingView {

    void showLegalSealStatus(LegalSealStatus legalSealStatus);
}
