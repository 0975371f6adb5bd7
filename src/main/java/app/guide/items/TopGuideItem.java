package app.guide.items;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideBeginnerBinding;

/**
 * Guide tip built from GuideBeginnerBinding with zero offsets; getAnchor() and getFitPosition()
 * return the same values as BottomGuideItem.
 */
public class TopGuideItem implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        // A new view is inflated on every call.
        return GuideBeginnerBinding.inflate(inflater).getRoot();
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
