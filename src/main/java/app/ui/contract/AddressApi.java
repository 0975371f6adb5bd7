/*
 * Adds no methods to BaseApi, so implementers need only what BaseApi requires.
 */
package app.ui.contract;

import base.BaseApi;

public interface AddressApi extends BaseApi {

}
