/*
 * Static string helpers: grouping and masking text for display, checking and normalizing Chinese
 * characters and brackets, null-tolerant comparison, coloring regex matches in a
 * SpannableStringBuilder, and generating a UUID without hyphens. normalizeBrackets is the one
 * public method that relies on the two private helpers. It strips separators before testing the
 * first character for a Chinese ideograph.
 */
package com.norvatro.appsign.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description: 字符串工具类，包含了对字符串的校验、处理等工作。
 */
@SuppressWarnings("unused")
public class StringUtils {

    /**
     * Strips spaces, ASCII and full-width parentheses, and underscores. Null or empty input gives
     * "" rather than null.
     */
    private static String removeSeparators(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str
                .replaceAll(" ", "")
                .replaceAll("\\(", "")
                .replaceAll("\\)", "")
                .replaceAll("（", "")
                .replaceAll("）", "")
                .replaceAll("_", "");
    }

    /**
     * Inserts a space after each full group of 4 characters except the last. For example,
     * "123456789" becomes "1234 5678 9" and "12345678" becomes "1234 5678" with no trailing space.
     * Null and "" are returned unchanged.
     */
    public static String addSpaceEvery4(String han) {
        if (han != null && !han.isEmpty()) {
            StringBuilder result = new StringBuilder(han.length());
            int len = han.length();
            for (int i = 0; i < len; i += 4) {
                int end = Math.min(4, len - i);
                result.append(han, i, i + end);
                if (end == 4 && i + 4 < len) {
                    result.append(' ');
                }
            }
            return result.toString();
        }
        return han;
    }

    /**
     * Keeps the first 3 and last 2 characters and replaces the rest with one asterisk each. For
     * example, "ABCDEFGH" (8 characters) becomes "ABC***GH". Strings of 5 characters or fewer, and
     * null, are returned unchanged.
     */
    public static String maskMiddle(String idp) {
        if (!TextUtils.isEmpty(idp) && idp.length() > 5) {
            String driver = idp.substring(0, 3);
            for (int i = 0; i < idp.length() - 5; i++) {
                driver += "*";
            }
            driver = driver + idp.substring(idp.length() - 2);
            return driver;
        }
        return idp;
    }


    /**
     * 判断是否全是中文， 中文的编码范围：19968~40869
     */
    public static boolean isChineseOnly(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char temp = str.charAt(i);
            if (!(0x4E00 <= temp && temp <= 0x9FA5)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断字符串开头是否是中文
     */
    private static boolean startsWithChinese(String text) {
        String ret = "^[\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(ret);
        Matcher m = p.matcher(text);
        if (TextUtils.isEmpty(ret)) {
            return false;
        }
        return m.find();
    }

    /*
     * 统一括号类型：开头为中文时转为中文括号，否则转为英文括号
     * @param sbstr 待处理的字符串
     * @return 返回值处理结果
     */
    public static String normalizeBrackets(String sbstr) {
        if (TextUtils.isEmpty(sbstr)) {
            return "";
        }
        // The test runs on the stripped copy, but the replacement runs on the original string. For
        // example, " 中(x)" is stripped to "中x", which starts with an ideograph, so the result is "
        // 中（x）" with the leading space kept. "（ab）" is stripped to "ab", so it becomes "(ab)".
        if (startsWithChinese(removeSeparators(sbstr))) {
            return sbstr.replaceAll("\\(", "（").replaceAll("\\)", "）");
        }
        return sbstr.replaceAll("（", "\\(").replaceAll("）", "\\)");
    }

    /*
	 * 校验字段是否相同
	 *
	 * @return result true or false
	 */
    public static boolean equalsSafe(String strSrc, String strDst) {
        // A null source gives false even when the target is also null. A null target with a
        // non-null source also gives false, through String.equals.
        if (strSrc == null) {
            return false;
        }
        return strSrc.equals(strDst);
    }

    /**
     * 高亮同字段
     *
     * @param context 上下文
     * @param content 文本内容
     * @param regular 匹配的正则表达式
     * @return 高亮后的文本
     */
    public static SpannableStringBuilder highlightMatches(Context context, String content, String regular) {
        SpannableStringBuilder style = new SpannableStringBuilder(content);
        // 正则表达式匹配
        Pattern p = Pattern.compile(regular);
        Matcher m = p.matcher(style);

        int start;
        int end;
        ForegroundColorSpan colorSpan;
        // Each match gets its own span in the utils_blue_common color. The regex is compiled on
        // every call, and an invalid pattern throws PatternSyntaxException.
        while (m.find()) {
            start = m.start();
            end = m.end();
            //设置颜色
            colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.utils_blue_common));
            style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return style;
    }

    public static String generateUuid() {
        // The result is the 32 hex digits of a random UUID with its four hyphens removed.
        return UUID.randomUUID().toString().replace("-", "");
    }

}
