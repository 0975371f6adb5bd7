/*
 * Returns the phrase only when it is exactly one ASCII letter, such as "a"; "ab", "1" or empty
 * give "#".
 */
package app;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class LetterIndexer {
    public static String getIndexLetter(String phrase) {
        if (TextUtils.isEmpty(phrase)
                || !Pattern.compile("[a-zA-Z]").matcher(phrase).matches()) {
            return "#";
        }
        return phrase + "";
    }
}
