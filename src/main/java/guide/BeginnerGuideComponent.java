package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.binding.SelectOrgGuideBinding;

/**
 * First guide on the org certificate screen: a tip under the highlighted organisation row saying
 * that the organisation can be switched there.
 */
public class BeginnerGuideComponent implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return SelectOrgGuideBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return Component.ANCHOR_BOTTOM;
    }

    @Override
    public int getFitPosition() {
        return Component.FIT_CENTER;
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
