/*
 * Supplies one guide-overlay tip whose view comes from an organisation layout binding, placed by
 * fixed anchor and fit codes with no offset.
 */
package app.guide.items;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import viewbinding.GuideOrgBinding;

/**
 * Guide tip built from GuideOrgBinding with zero offsets; getAnchor() returns 2 and
 * getFitPosition() returns 16.
 */
public class ContextGuideItem implements Component {

    /**
     * Kept from the constructor; getView builds its view from the inflater it is given instead.
     */
    private Context context;

    public ContextGuideItem(Context context) {
        this.context = context;
    }

    @Override
    public View getView(LayoutInflater inflater) {
        return GuideOrgBinding.inflate(inflater).getRoot();
    }

    @Override
    public int getAnchor() {
        return 2;
    }

    @Override
    public int getFitPosition() {
        return 16;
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
