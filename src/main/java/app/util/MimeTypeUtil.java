package app.util;

import android.text.TextUtils;
import android.webkit.MimeTypeMap;

/**
 * Turns the accept type of a web page's file input into a MIME type for the system file picker.
 */
public class MimeTypeUtil {

    /**
     * A MIME type ("application/pdf") is kept; an extension (".pdf" or "pdf") becomes its MIME
     * type; anything unknown or empty becomes any file.
     */
    public static String getMimeType(String acceptType) {
        if (TextUtils.isEmpty(acceptType)) {
            return "*/*";
        }
        String type = acceptType.trim().toLowerCase();
        if (type.contains("/")) {
            return type;
        }
        if (type.startsWith(".")) {
            type = type.substring(1);
        }
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(type);
        return TextUtils.isEmpty(mimeType) ? "*/*" : mimeType;
    }
}
