/* Stand-in for the not-served ConvenientBanner library (com.bigkoo.convenientbanner): only the members this app calls. */
package com.bigkoo.convenientbanner.holder;

import android.view.View;

import androidx.annotation.LayoutRes;

/** Makes the page holders of a ConvenientBanner: the banner inflates getLayoutId() and passes the view. */
public interface CBViewHolderCreator {

    Holder createHolder(View itemView);

    @LayoutRes
    int getLayoutId();
}
