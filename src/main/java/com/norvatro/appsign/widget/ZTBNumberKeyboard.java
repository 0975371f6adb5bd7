/*
 * Builds a numeric keypad from an inflated layout and sends taps to a single KeyboardListener.
 * After inflation, bindKeyListeners walks the nested LinearLayout rows. Each text key reports its
 * current label through onKeyPress, and each image key reports onDelete. Every click reads the
 * listener field when it fires, so the listener can be set or replaced at any time; while none is
 * set, taps are ignored.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.binding2.ButtonBarBinding;

public class ZTBNumberKeyboard extends FrameLayout {

    private KeyboardListener listener;

    public ZTBNumberKeyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBNumberKeyboard(Context context, AttributeSet attrs,
                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initKeyboard();
    }

    private void initKeyboard() {
        // With a null parent the inflated root gets no layout params from this frame; addView then
        // attaches it with default ones.
        View view = inflate(getContext(), R.layout.widget_layout_keyboard, null);
        addView(view);

        ButtonBarBinding binding = ButtonBarBinding.bind(view);

        bindKeyListeners(binding.getRootView());
    }

    /**
     * Only nested LinearLayouts are searched recursively; any other container, and any view that
     * is neither a text view nor an image view, gets no click listener.
     */
    public void bindKeyListeners(LinearLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof LinearLayout) {
                bindKeyListeners((LinearLayout) child);
            } else if (child instanceof AppCompatTextView) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The label is read at click time, so a key whose text changes later
                            // reports the new text.
                            listener.onKeyPress(((AppCompatTextView) child).getText().toString());
                        }
                    }
                });
            } else if (child instanceof AppCompatImageView) {
                child.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onDelete();
                        }
                    }
                });
            }
        }
    }


    public void setOnTextChangedListener(KeyboardListener keyboardListener) {
        this.listener = keyboardListener;
    }

    public interface KeyboardListener {
        void onKeyPress(String content);

        void onDelete();
    }
}
