/*
 * A LoadingRecyclerView whose constructor sets the app's empty-state and error-state images and
 * texts, so each instance shows the same placeholders. The two-argument constructor chains into
 * the three-argument one with defStyleAttr 0.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.norvatro.appsign.common.R;
import com.norvatro.appsign.widget.LoadingRecyclerView;

public class ZTBLoadingRecyclerView extends LoadingRecyclerView {
    public ZTBLoadingRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZTBLoadingRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEmptyContent(R.mipmap.widget_img_page_empty, getContext().getString(R.string.data_empty));
        setErrorInfo(R.mipmap.widget_img_page_error, getContext().getString(R.string.data_empty));
    }

}
