/*
 * A SmartRefreshLayout whose only constructor, the one layout inflation uses, installs
 * ZKXYRefreshHeader as its pull-down header.
 */
package com.norvatro.appsign.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NorvaTroRefreshLayout extends SmartRefreshLayout {

    public NorvaTroRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setRefreshHeader(new ZKXYRefreshHeader(context));
    }
}
