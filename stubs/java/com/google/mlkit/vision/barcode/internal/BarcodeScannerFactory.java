/* Stand-in for the not-served ML Kit barcode scanning library (com.google.mlkit.vision.barcode): only the members this app calls. */
package com.google.mlkit.vision.barcode.internal;

import barcode.BarcodeScanner;
import barcode.BarcodeScannerOptions;

/**
 * Makes barcode scanners; the app's component registry (component.DataSource) hands out the one
 * instance. The real factory's class and method names are obfuscated inside ML Kit, so these
 * names are readable ones.
 */
public class BarcodeScannerFactory {

    /** A scanner for every supported format. */
    public BarcodeScanner create() {
        return new BarcodeScannerImpl(0);
    }

    /** A scanner for the formats in options (none given: every format). */
    public BarcodeScanner create(BarcodeScannerOptions options) {
        return new BarcodeScannerImpl(options == null ? 0 : options.getFormats());
    }
}
