/*
 * Marker interface that adds nothing to ScanApi for the signing flow.
 */
package app.contract;

import scan.contract.ScanApi;

public interface SignPresenter extends ScanApi {

}
