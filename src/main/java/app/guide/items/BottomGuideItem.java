package app.guide.items;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideSealBinding;

/**
 * Guide tip built from GuideSealBinding with zero offsets; getAnchor() and getFitPosition() return
 * the same values as TopGuideItem.
 */
public class BottomGuideItem implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return GuideSealBinding.inflate(inflater).getRoot();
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
