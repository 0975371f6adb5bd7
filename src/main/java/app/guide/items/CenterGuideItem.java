/*
 * Supplies one guide-overlay tip whose view is inflated from a scan layout binding, placed by
 * fixed anchor and fit codes with no offset.
 */
package app.guide.items;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideScanBinding;

/**
 * Guide tip built from GuideScanBinding with zero offsets; getAnchor() returns 2 and
 * getFitPosition() returns 32.
 */
public class CenterGuideItem implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // Inflates a new view on each call, so every call returns a separate root.
        return GuideScanBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 32;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
