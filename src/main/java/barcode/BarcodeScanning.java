/*
 * Static entry points that return a BarcodeScanner, either with default settings or configured by
 * a BarcodeScannerOptions.
 */
package barcode;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.Preconditions;

import component.DataSource;

public class BarcodeScanning {
    public static BarcodeScanner getDefaultClient() {
        // Both methods obtain the scanner from the BarcodeScannerFactory instance registered in DataSource.
        return DataSource.getInstance()
                .get(com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory.class)
                .create();
    }

    public static BarcodeScanner getClientWithOptions(@RecentlyNonNull BarcodeScannerOptions options) {
        // A null options argument throws NullPointerException with this message before any factory
        // lookup happens.
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.");
        return DataSource.getInstance()
                .get(com.google.mlkit.vision.barcode.internal.BarcodeScannerFactory.class)
                .create(options);
    }
}
