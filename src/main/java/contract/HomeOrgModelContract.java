package contract;

import base.BaseApi;

/**
 * The org tab's container has no data of its own.
 */
public interface HomeOrgModelContract extends BaseApi {
}
