package app.guide.items;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideSealBinding;

/**
 * Guide tip built from GuideSealBinding with zero offsets; a() and c() return the same values as
 * TopGuideItem.
 */
public class BottomGuideItem implements Component {
    @Override
    public View getView(LayoutInflater inflater) {
        return GuideSealBinding.inflate(inflater).getRoot();
    }

    @Override
    public int a() {
        return 4;
    }

    @Override
    public int c() {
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
