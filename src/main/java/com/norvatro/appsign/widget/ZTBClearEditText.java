/*
 * An EditText that shows a clear icon at its right edge while it has focus and holds text, and
 * empties the field when a tap lands near that edge. Setup installs a text watcher and registers
 * the view as its own focus listener; both events recompute the icon's visibility from the shared
 * focused flag. A listener set from outside is kept and called after the internal focus handling.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * 带清除文字图标输入框
 */
public class ZTBClearEditText extends AppCompatEditText implements View.OnFocusChangeListener {

    private Drawable clearDrawable;
    private boolean focused;
    private OnFocusChangeListener focusChangeListener;

    /**
     * Passes the platform edit-text style so the view keeps its normal EditText look when built
     * from XML.
     */
    public ZTBClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ZTBClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Gives the clear icon fixed 50x50 pixel bounds, since compound drawables need explicit
        // bounds when set through setCompoundDrawables.
        setupClearIcon(0, 0, 50, 50);
    }

    private void setDrawable(boolean isVisible) {
        // Keeps whatever left drawable is present and swaps only the right slot; top and bottom
        // are cleared.
        setCompoundDrawables(getCompoundDrawables()[0], null, isVisible ? clearDrawable : null, null);
    }

    protected void addTextWatcher() {
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the icon only when the field has focus and the new text is non-empty, so
                // clearing the text hides it.
                setDrawable(focused && s.toString().length() > 0);
            }
        });
    }

    /**
     * 设置清除图标给定边界.
     * 边界 (l, t, r, b).
     */
    public void setupClearIcon(int left, int top, int right, int bottom) {
        // Seeds the flag from the current focus state, since onFocusChange only updates it on
        // later changes.
        this.focused = hasFocus();
        clearDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.widget_icon_close);
        clearDrawable.setBounds(left, top, right, bottom);
        setHintTextColor(ContextCompat.getColor(getContext(), R.color.widget_color_999));
        setCompoundDrawablePadding(getCompoundDrawablePadding());
        addTextWatcher();
        setDrawable(false);
        // Passing this routes through the override below to the real platform listener.
        setOnFocusChangeListener(this);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        // Regaining focus with existing text brings the icon back; losing focus always hides it.
        setDrawable(hasFocus && !TextUtils.isEmpty(getText()));
        if (null != focusChangeListener) {
            focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (focused && (null != clearDrawable) && (MotionEvent.ACTION_UP == event.getAction())) {
            // Raw screen coordinates are compared with the view's global visible rectangle.
            int x = (int) event.getRawX();
            int y = (int) event.getRawY();
            Rect rect = new Rect();
            // 获取TextView的全局区域
            getGlobalVisibleRect(rect);
            // 缩小点击区域以免误操作
            rect.left = rect.right - 100;
            // With a visible right edge of 1080, the hit zone is x from 980 up to 1079, across the
            // view's full height. Emptying the text fires afterTextChanged, which hides the icon,
            // and the event still reaches the superclass.
            if (rect.contains(x, y)) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // Only an instance of this class goes to the platform. Any other listener is stored for
        // forwarding, and a later call replaces the earlier one.
        if (l instanceof ZTBClearEditText) {
            super.setOnFocusChangeListener(l);
        } else {
            focusChangeListener = l;
        }
    }
}
