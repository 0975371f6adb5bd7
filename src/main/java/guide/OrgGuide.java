package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.org.binding.GuideSwitchBinding;

/**
 * Guide tip of the org home page under the title bar's org-list button: switch the current organisation here.
 */
public class OrgGuide implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return GuideSwitchBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_END;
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
