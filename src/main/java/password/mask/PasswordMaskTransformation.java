/*
 * Masks password text by wrapping the source in a CharSequence that shows a bullet at every index.
 * Its length is taken from the source each time it is asked for.
 */
package password.mask;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

public class PasswordMaskTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new MaskedSequence(source);
    }

    private class MaskedSequence implements CharSequence {

        private CharSequence source;

        public MaskedSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the sliced source in a new MaskedSequence, so substrings taken from it stay
            // masked as well.
            return new MaskedSequence(source.subSequence(start, end));
        }

        @Override
        public char charAt(int index) {

            return '•';
        }
    }
}
