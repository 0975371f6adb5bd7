/* Stand-in for the not-served XPopup library (com.lxj.xpopup): only the members this app calls. */
package com.lxj.xpopup.core;

import android.view.View;

/** The settings of a popup, filled by XPopup.Builder. */
public class PopupInfo {
    /** the view a popup is shown at (PartShadowPopupView opens below it) */
    public View atView;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean autoDismiss = true;
    public Boolean hasShadowBg = true;
    public boolean enableDrag = true;
}
