/*
 * Shows a TextView's text in upper case, using the locale that was current when the transformation
 * was built; the underlying text stays unchanged.
 */
package app.text;

import android.content.Context;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import java.util.Locale;

public class UppercaseTransformation implements TransformationMethod {
    private Locale locale;

    public UppercaseTransformation(Context context) {
        locale = context.getResources().getConfiguration().locale;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // The stored locale matters for letters such as Turkish i, which becomes dotted capital İ.
        // Null text stays null.
        return source != null ? source.toString().toUpperCase(locale) : null;
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                               Rect previouslyFocusedRect) {
        // Do nothing.
    }
}
