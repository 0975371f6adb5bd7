/*
 * Immutable pair of a barcode-format bitmask and an optional Executor, assembled by the nested
 * Builder. equals and hashCode both use the mask and the executor, comparing executors in a
 * null-safe way, so options with the same mask and equal executors are equal and hash alike.
 */
package barcode;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.internal.Objects;

import java.util.concurrent.Executor;

public class BarcodeScannerOptions {
    private final int formats;
    private final Executor executor;

    private BarcodeScannerOptions(int formats, Executor executor) {
        this.formats = formats;
        this.executor = executor;
    }

    public final int getFormats() {
        return this.formats;
    }

    @RecentlyNullable
    public final Executor getExecutor() {
        return this.executor;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BarcodeScannerOptions)) {
            return false;
        }
        BarcodeScannerOptions options = (BarcodeScannerOptions) o;
        return this.formats == options.formats
                && Objects.equal(this.executor, options.executor);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(formats, executor);
    }

    public static class Builder {

        private Executor executor;
        /**
         * Starts at 0, which is the mask build produces if setBarcodeFormats is never called.
         */
        private int formats = 0;

        public Builder() {

        }

        public Builder setBarcodeFormats(int format, @RecentlyNonNull int... moreFormats) {
            // Replaces any earlier mask, then ORs in each extra format; for example, format 1 with
            // moreFormats 2 and 16 gives 1 | 2 | 16 = 19.
            this.formats = format;
            if (moreFormats != null) {
                for (int moreformat : moreFormats) {
                    formats |= moreformat;
                }
            }
            return this;
        }

        public BarcodeScannerOptions build() {
            return new BarcodeScannerOptions(formats, executor);
        }
    }
}
