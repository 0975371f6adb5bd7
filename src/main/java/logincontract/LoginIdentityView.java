package logincontract;

import scan.contract.ScanView;

/**
 * The scan log-in screen; everything comes from ScanView.
 */
public interface LoginIdentityView extends ScanView {
}
