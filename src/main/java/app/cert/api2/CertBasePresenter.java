/*
 * Adds no methods of its own beyond those inherited from BaseApi.
 */
package app.cert.api2;

import base.BaseApi;

public interface CertBasePresenter extends BaseApi {
}
