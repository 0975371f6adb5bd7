/*
 * An abstract LoadingPage whose constructor sets the app's empty-state and error-state images and
 * texts, so subclasses only supply what LoadingPage leaves abstract. The shorter constructors
 * chain into the three-argument one.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.LoadingPage;

public abstract class ZTBLoadingPage extends LoadingPage {
    public ZTBLoadingPage(Context context) {
        this(context, null);
    }

    public ZTBLoadingPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBLoadingPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEmptyContent(R.mipmap.widget_img_page_empty, getContext().getString(R.string.data_empty));
        setErrorInfo(R.mipmap.widget_img_page_error, getContext().getString(R.string.data_empty));
    }
}
