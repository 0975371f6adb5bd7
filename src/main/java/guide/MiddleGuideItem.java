package guide;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideCertBinding;

/**
 * Guide tip built from GuideCertBinding, shown under the home page's cert manager entry; the same
 * anchor and fit position as TopGuideItem and BottomGuideItem, which come before and after it.
 */
public class MiddleGuideItem implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return GuideCertBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return 4;
    }

    @Override
    public int getFitPosition() {
        return 48;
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
