/*
 * Adds no methods to BaseApi, so implementers need only BaseApi's members.
 */
package app.ui.contract;

import base.BaseApi;

public interface OrderApi extends BaseApi {

}
