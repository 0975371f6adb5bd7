package signidentity;

import scan.contract.ScanView;

/**
 * The scan signing screen; everything comes from ScanView.
 */
public interface ScanSignIdentityView extends ScanView {
}
