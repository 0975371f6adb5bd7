package revokeidentity;

import scan.contract.ScanView;

/**
 * The scan revocation screen; everything comes from ScanView.
 */
public interface ScanRevokeIdentityView extends ScanView {
}
