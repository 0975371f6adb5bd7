/*
 * Gives the guide library its tip view and its placement next to the highlighted target.
 */
package component;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.cert.binding.GuidePersonBinding;

/**
 * Second guide on the org certificate screen: a tip above the highlighted apply button.
 */
public class ExpandGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // A fresh view is inflated on each call.
        return GuidePersonBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        // With this anchor, the tip is placed on the top side of the target.
        return Component.ANCHOR_TOP;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
    }

    /**
     * No offset is applied, so the placement comes only from the anchor and the fit.
     */
    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
