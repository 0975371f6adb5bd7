/*
 * Supplies the guide library with an overlay view inflated from the PersonGuideBinding layout,
 * plus fixed placement values: constant anchor and fit-position codes and zero x and y offsets. It
 * keeps no state, and each getView call inflates a fresh view.
 */
package com.norvatro.appsign.seal.mvp.view.widget;

import android.view.LayoutInflater;
import android.view.View;

import com.binioter.guideview.Component;

import app.seal.binding.PersonGuideBinding;

public class GuideViewComponent implements Component {

    public GuideViewComponent() {
    }

    @Override
    public View getView(LayoutInflater inflater) {
        PersonGuideBinding personGuideBinding = PersonGuideBinding.inflate(inflater);
        View view = personGuideBinding.getRoot();
        return view;
    }

    @Override
    public int getAnchor() {
        return 2;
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
