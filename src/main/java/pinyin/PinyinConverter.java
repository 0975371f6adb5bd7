package pinyin;

import android.icu.text.Transliterator;

/**
 * Chinese characters to their pinyin in plain Latin letters (张 -> zhang); other characters come
 * back as they are.
 */
public final class PinyinConverter {

    private static Transliterator transliterator;

    private PinyinConverter() {
    }

    public static synchronized String toPinyin(char c) {
        if (transliterator == null) {
            transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        }
        return transliterator.transliterate(String.valueOf(c));
    }
}
