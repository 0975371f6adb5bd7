package contract;

import base.BaseApi;

/**
 * The seal manager asks the org service only.
 */
public interface ISealManageModel extends BaseApi {
}
