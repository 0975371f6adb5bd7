/* Stand-in for the not-served Aliyun one-key phone login SDK (com.mobile.auth.gatewayauth): only the members this app calls. */
package com.mobile.auth.gatewayauth.ui;

import android.content.Context;
import android.view.View;

/** Fills in a custom layout that the app added to the auth page, once it is inflated. */
public abstract class AbstractPnsViewDelegate {
    private View rootView;

    public abstract void onViewCreated(View view);

    public void setRootView(View view) {
        rootView = view;
    }

    public View getRootView() {
        return rootView;
    }

    public Context getContext() {
        return rootView == null ? null : rootView.getContext();
    }

    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
