/*
 * Groups the field's text into blocks of four characters separated by spaces as the user types,
 * with a second text watcher on top of the parent's. Before each edit the watcher saves the old
 * length and space count. During the edit it copies the new text. After the edit it strips all
 * spaces, reinserts them, writes the text back and moves the cursor. The watcher's fields carry
 * state between these three callbacks of one edit.
 */
package com.norvatro.appsign.cdkey.mvp.view.utils;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.util.AttributeSet;

import com.norvatro.appsign.widget.ZTBClearEditText;

public class CustomEditText extends ZTBClearEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void addTextWatcher() {
        super.addTextWatcher();
        addTextChangedListener(new TextWatcher() {
            int prevLength = 0;

            int currLength = 0;

            boolean needFormat = false;

            int cursorPos = 0;

            private char[] chars;

            private StringBuffer digits = new StringBuffer();

            int spaceCount = 0;

            @Override
            public void beforeTextChanged(CharSequence s, int arg1, int count, int arg3) {
                prevLength = s.length();
                if (digits.length() > 0) {
                    digits.delete(0, digits.length());
                }

                // Spaces are counted before the edit so afterTextChanged can tell how many
                // separators it newly adds ahead of the cursor.
                spaceCount = 0;
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int arg1, int before, int count) {
                currLength = s.length();
                digits.append(s.toString());
                // setText in afterTextChanged runs these callbacks again while needFormat is still
                // true, so the toggle flips it to false and that nested pass skips formatting.
                // Text of three characters or fewer, or an edit that keeps the length, is never
                // regrouped.
                if (currLength != prevLength) {
                    if (currLength > 3) {
                        if (needFormat == false) {
                            needFormat = true;
                        } else {
                            needFormat = false;
                        }
                    } else {
                        needFormat = false;
                    }
                } else {
                    needFormat = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (needFormat) {
                    cursorPos = getSelectionEnd();
                    for (int i = 0; i < digits.length(); i++) {
                        if (digits.charAt(i) == ' ') {
                            digits.deleteCharAt(i);
                            i--;
                        }
                    }
                    // Regroup the text into blocks of four separated by spaces
                    int spaceAddCount = 0;
                    // Indices 4, 9 and 14 already count the spaces inserted before them:
                    // "123456789" becomes "1234 56789" at i 4, then "1234 5678 9" at i 9. At most
                    // three spaces are added, and the first needs at least five characters.
                    for (int i = 0; i < digits.length(); i++) {
                        if (i == 4 || i == 9 || i == 14) {
                            spaceAddCount++;
                            digits.insert(i, ' ');
                        }
                    }
                    // Typing the fifth character after "1234" gives spaceCount 0 and spaceAddCount
                    // 1, so the cursor moves from 5 to 6, past the new space.
                    if (spaceAddCount > spaceCount) {
                        cursorPos += spaceAddCount - spaceCount;
                    }
                    chars = new char[digits.length()];
                    digits.getChars(0, digits.length(), chars, 0);
                    String str = digits.toString();
                    // The cursor is clamped so Selection.setSelection always gets an index inside
                    // the rewritten text.
                    if (cursorPos > str.length()) {
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        cursorPos = 0;
                    }
                    setText(str);
                    Selection.setSelection(getText(), cursorPos);
                    needFormat = false;
                }
            }
        });
    }
}
