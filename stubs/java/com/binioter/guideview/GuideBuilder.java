/* Stand-in for the not-served GuideView library (com.binioter.guideview): only the members this app calls. */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the settings of a Guide: target view, mask alpha, highlight shape and components. */
public class GuideBuilder {

    View targetView;
    int alpha = 255;
    /** corner radius and paddings are in dp */
    int corner;
    int graphStyle = Component.ROUNDRECT;
    int padding;
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    OnVisibilityChangedListener onVisibilityChangedListener;
    final List<Component> components = new ArrayList<>();
    private boolean built;

    public GuideBuilder setTargetView(View targetView) {
        check();
        this.targetView = targetView;
        return this;
    }

    /** Opacity of the dark mask, 0..255. */
    public GuideBuilder setAlpha(int alpha) {
        check();
        this.alpha = Math.max(0, Math.min(255, alpha));
        return this;
    }

    public GuideBuilder setHighTargetCorner(int corner) {
        check();
        this.corner = Math.max(0, corner);
        return this;
    }

    /** Component.ROUNDRECT or Component.CIRCLE. */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        check();
        this.graphStyle = style;
        return this;
    }

    public GuideBuilder setHighTargetPadding(int padding) {
        check();
        this.padding = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        check();
        this.paddingLeft = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        check();
        this.paddingTop = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        check();
        this.paddingRight = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        check();
        this.paddingBottom = Math.max(0, padding);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        check();
        this.onVisibilityChangedListener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        check();
        components.add(component);
        return this;
    }

    /** The builder cannot be changed afterwards. */
    public Guide createGuide() {
        check();
        built = true;
        return new Guide(this);
    }

    private void check() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }

    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
