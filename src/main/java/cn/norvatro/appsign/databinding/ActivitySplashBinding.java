/*
 * View binding for the splash layout, which exposes only its RelativeLayout root. The inflate
 * methods expand the layout without attaching it, optionally add it to the parent, and then wrap
 * it through bind.
 */
package cn.norvatro.appsign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.norvatro.appsign.R;

import java.util.Objects;

public final class ActivitySplashBinding {
    private final RelativeLayout rootView;

    private ActivitySplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    public RelativeLayout getRootLayout() {
        return rootView;
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySplashBinding bind(View rootView) {
        // There are no child views to look up, so the only checks are this null check and the
        // RelativeLayout cast below, which throws ClassCastException for any other root type.
        Objects.requireNonNull(rootView, "rootView");

        return new ActivitySplashBinding((RelativeLayout) rootView);
    }
}
