/*
 * Supplies a guide-view tip inflated from OrgGuideManagerBinding, placed with ANCHOR_BOTTOM and
 * FIT_START and no extra offset.
 */
package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.org.binding.OrgGuideManagerBinding;

/**
 * First guide tip of the organisation's seal list, under its org header.
 */
public class OrgGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        // A new view is inflated on each call, and unlike RefreshGuide no image is set, so the
        // layout's own picture shows.
        return OrgGuideManagerBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_START;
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
