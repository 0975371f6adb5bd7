/*
 * A LoadingWebView whose constructor fills in the app's empty-state and error-state images and
 * texts. The two-argument constructor passes defStyleAttr 0 to the three-argument one.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.LoadingWebView;

public class ZTBLoadingWebView extends LoadingWebView {

    public ZTBLoadingWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBLoadingWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEmptyContent(R.mipmap.widget_img_page_empty, getContext().getString(R.string.data_empty));
        setErrorInfo(R.mipmap.widget_img_page_error, getContext().getString(R.string.data_empty));
    }

}
