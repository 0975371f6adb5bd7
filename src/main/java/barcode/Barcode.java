/*
 * Wraps a BarcodeSource and forwards its raw value, format and value type, normalizing the format
 * so out-of-range codes come back as -1.
 */
package barcode;

import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Preconditions;

import source.BarcodeSource;

public class Barcode {
    private final BarcodeSource rawResult;

    public Barcode(BarcodeSource rawResult) {
        // A null source throws NullPointerException here, so the getters can dereference rawResult
        // without checks.
        this.rawResult = Preconditions.checkNotNull(rawResult);
    }

    @RecentlyNullable
    public String getRawValue() {
        return rawResult.getRawValue();
    }

    public int getFormat() {
        int format = rawResult.getFormat();
        // 0 and values above 4096 are reported as -1
        if (format > 4096 || format == 0) {
            return -1;
        }
        return format;
    }

    public int getValueType() {
        return rawResult.getValueType();
    }
}
