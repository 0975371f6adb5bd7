package encryptcontract;

import scan.contract.ScanView;

/**
 * The scan encryption screen; everything comes from ScanView.
 */
public interface EncryptIdentityView extends ScanView {
}
