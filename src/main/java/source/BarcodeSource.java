package source;

/**
 * What a scanner read from one code, as barcode.Barcode wraps it.
 */
public interface BarcodeSource {

    String getRawValue();

    int getFormat();

    int getValueType();
}
