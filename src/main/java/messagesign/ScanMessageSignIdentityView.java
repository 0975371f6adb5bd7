package messagesign;

import scan.contract.ScanView;

/**
 * The scan message-signing screen; everything comes from ScanView.
 */
public interface ScanMessageSignIdentityView extends ScanView {
}
