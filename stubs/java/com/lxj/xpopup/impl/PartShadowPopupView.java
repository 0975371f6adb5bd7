/* Stand-in for the not-served XPopup library (com.lxj.xpopup): only the members this app calls. */
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;

/**
 * A popup that opens right below its atView, as wide as the window; only the part of the window
 * below the atView is covered (and darkened), so the atView itself stays usable.
 */
public class PartShadowPopupView extends BasePopupView {

    public PartShadowPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams createContentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP);
    }

    @Override
    protected FrameLayout.LayoutParams createAttachLayoutParams(ViewGroup decorView) {
        FrameLayout.LayoutParams lp = super.createAttachLayoutParams(decorView);
        View atView = popupInfo.atView;
        if (atView != null) {
            int[] decorLocation = new int[2];
            int[] location = new int[2];
            decorView.getLocationInWindow(decorLocation);
            atView.getLocationInWindow(location);
            lp.topMargin = location[1] - decorLocation[1] + atView.getHeight();
        }
        return lp;
    }
}
