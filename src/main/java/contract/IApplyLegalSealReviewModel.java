package contract;

import base.BaseApi;

/**
 * The review page asks the public service only.
 */
public interface IApplyLegalSealReviewModel extends BaseApi {
}
