/*
 * Marker interface that adds nothing to ScanView for the signing flow's model.
 */
package app.contract;

import scan.contract.ScanView;

public interface SignModel extends ScanView {
}
