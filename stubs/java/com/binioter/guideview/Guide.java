/* Stand-in for the not-served GuideView library (com.binioter.guideview): only the members this app calls. */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A guide over an activity: a dark mask with a see-through hole around the target view and the
 * components placed next to it. A tap anywhere dismisses it.
 */
public class Guide {

    private final GuideBuilder config;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (maskView != null && maskView.getParent() != null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        maskView.setTarget(root, config.targetView);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            View view = component.getView(inflater);
            maskView.addView(view, new MaskLayoutParams(component));
        }
        maskView.setOnClickListener(v -> dismiss());
        root.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null || maskView.getParent() == null) {
            return;
        }
        ((ViewGroup) maskView.getParent()).removeView(maskView);
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    private static final class MaskLayoutParams extends FrameLayout.LayoutParams {
        final Component component;

        MaskLayoutParams(Component component) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.component = component;
        }
    }

    private final class MaskView extends FrameLayout {
        private final RectF targetRect = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
        }

        private int dp(float value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }

        void setTarget(View root, View target) {
            if (target == null) {
                return;
            }
            int[] rootLocation = new int[2];
            int[] location = new int[2];
            root.getLocationInWindow(rootLocation);
            target.getLocationInWindow(location);
            float left = location[0] - rootLocation[0];
            float top = location[1] - rootLocation[1];
            targetRect.set(left - dp(config.padding + config.paddingLeft),
                    top - dp(config.padding + config.paddingTop),
                    left + target.getWidth() + dp(config.padding + config.paddingRight),
                    top + target.getHeight() + dp(config.padding + config.paddingBottom));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            if (!targetRect.isEmpty()) {
                if (config.graphStyle == Component.CIRCLE) {
                    float radius = Math.max(targetRect.width(), targetRect.height()) / 2f;
                    path.addCircle(targetRect.centerX(), targetRect.centerY(), radius, Path.Direction.CW);
                } else {
                    float corner = dp(config.corner);
                    path.addRoundRect(targetRect, corner, corner, Path.Direction.CW);
                }
            }
            path.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(path, paint);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = ((MaskLayoutParams) child.getLayoutParams()).component;
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int anchor = component.getAnchor();
                int fit = component.getFitPosition();
                float left;
                float top;
                if (anchor == Component.ANCHOR_LEFT || anchor == Component.ANCHOR_RIGHT) {
                    left = anchor == Component.ANCHOR_LEFT ? targetRect.left - w : targetRect.right;
                    top = fit == Component.FIT_START ? targetRect.top
                            : fit == Component.FIT_END ? targetRect.bottom - h
                            : targetRect.centerY() - h / 2f;
                } else {
                    top = anchor == Component.ANCHOR_TOP ? targetRect.top - h
                            : anchor == Component.ANCHOR_BOTTOM ? targetRect.bottom
                            : targetRect.top;
                    left = fit == Component.FIT_START ? targetRect.left
                            : fit == Component.FIT_END ? targetRect.right - w
                            : targetRect.centerX() - w / 2f;
                }
                // kept inside the screen, so that a tip beside a target near an edge shows whole
                int x = Math.max(0, Math.min(Math.round(left) + dp(component.getXOffset()), r - l - w));
                int y = Math.max(0, Math.min(Math.round(top) + dp(component.getYOffset()), b - t - h));
                child.layout(x, y, x + w, y + h);
            }
        }
    }
}
