/* Stand-in for the not-served ML Kit barcode scanning library (com.google.mlkit.vision.barcode): only the members this app calls. */
package com.google.mlkit.vision.barcode.internal;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import barcode.Barcode;
import barcode.BarcodeScanner;
import image.ScanImage;
import source.BarcodeSource;
import tasks.ResultTask;

/**
 * Reads barcodes from an image's bitmap with ZXing. Formats use ML Kit's bit values
 * (256 = QR code; 0 = all). An image with no readable code gives an empty list.
 *
 * Uses of the app's own classes: ScanImage.getBitmap(), ResultTask.forResult(T) and
 * ResultTask.forException(Exception), and BarcodeSource as an interface.
 */
class BarcodeScannerImpl implements BarcodeScanner {
    static final int FORMAT_CODE_128 = 1;
    static final int FORMAT_CODE_39 = 2;
    static final int FORMAT_CODE_93 = 4;
    static final int FORMAT_CODABAR = 8;
    static final int FORMAT_DATA_MATRIX = 16;
    static final int FORMAT_EAN_13 = 32;
    static final int FORMAT_EAN_8 = 64;
    static final int FORMAT_ITF = 128;
    static final int FORMAT_QR_CODE = 256;
    static final int FORMAT_UPC_A = 512;
    static final int FORMAT_UPC_E = 1024;
    static final int FORMAT_PDF417 = 2048;
    static final int FORMAT_AZTEC = 4096;
    static final int TYPE_TEXT = 7;
    static final int TYPE_URL = 8;

    private static final int[] BITS = {FORMAT_CODE_128, FORMAT_CODE_39, FORMAT_CODE_93, FORMAT_CODABAR,
            FORMAT_DATA_MATRIX, FORMAT_EAN_13, FORMAT_EAN_8, FORMAT_ITF, FORMAT_QR_CODE, FORMAT_UPC_A,
            FORMAT_UPC_E, FORMAT_PDF417, FORMAT_AZTEC};
    private static final BarcodeFormat[] ZXING = {BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
            BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13,
            BarcodeFormat.EAN_8, BarcodeFormat.ITF, BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A,
            BarcodeFormat.UPC_E, BarcodeFormat.PDF_417, BarcodeFormat.AZTEC};

    private final int formats;
    private volatile boolean closed;

    BarcodeScannerImpl(int formats) {
        this.formats = formats;
    }

    @Override
    public void close() {
        closed = true;
    }

    @Override
    public ResultTask<List<Barcode>> process(ScanImage image) {
        if (closed) {
            return ResultTask.forException(new IllegalStateException("This scanner is already closed"));
        }
        try {
            // The image is decoded on the calling thread before this returns, so the task is
            // already finished; ML Kit runs detection in the background instead.
            return ResultTask.forResult(decode(image == null ? null : image.getBitmap()));
        } catch (RuntimeException e) {
            return ResultTask.forException(e);
        }
    }

    List<Barcode> decode(Bitmap bitmap) {
        if (bitmap == null) {
            throw new IllegalArgumentException("No image to scan");
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, zxingFormats(formats));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            // ZXing's MultiFormatReader finds at most one code, so this stub returns no more than
            // one barcode per image, while ML Kit returns every barcode it detects.
            Result result = new MultiFormatReader().decode(binary, hints);
            List<Barcode> barcodes = new ArrayList<>();
            barcodes.add(new Barcode(new Source(result.getText(), mlKitFormat(result.getBarcodeFormat()))));
            return barcodes;
        } catch (NotFoundException e) {
            return Collections.emptyList();
        }
    }

    private static Set<BarcodeFormat> zxingFormats(int formats) {
        Set<BarcodeFormat> set = EnumSet.noneOf(BarcodeFormat.class);
        for (int i = 0; i < BITS.length; i++) {
            if (formats == 0 || (formats & BITS[i]) != 0) {
                set.add(ZXING[i]);
            }
        }
        return set;
    }

    private static int mlKitFormat(BarcodeFormat format) {
        for (int i = 0; i < ZXING.length; i++) {
            if (ZXING[i] == format) {
                return BITS[i];
            }
        }
        return -1;
    }

    /** One read code, as the app's Barcode wraps it. */
    private static final class Source implements BarcodeSource {
        private final String rawValue;
        private final int format;

        Source(String rawValue, int format) {
            this.rawValue = rawValue;
            this.format = format;
        }

        @Override
        public String getRawValue() {
            return rawValue;
        }

        @Override
        public int getFormat() {
            return format;
        }

        @Override
        public int getValueType() {
            // This stub sorts values only into URL (by an http or https prefix) or text, whereas
            // ML Kit also reports its other value types, such as Wi-Fi, contact, email and phone.
            String lower = rawValue == null ? "" : rawValue.toLowerCase();
            return lower.startsWith("http://") || lower.startsWith("https://") ? TYPE_URL : TYPE_TEXT;
        }
    }
}
