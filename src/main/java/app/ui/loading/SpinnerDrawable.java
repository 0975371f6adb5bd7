/*
 * Draws a twelve-spoke loading spinner that turns in 30-degree steps while a ValueAnimator runs.
 * draw builds one capsule-shaped spoke at the right edge, then stamps it twelve times around the
 * centre with rising alpha. Each animator update snaps the rotation to a multiple of 30 and
 * invalidates, so the spokes appear to jump rather than glide. start adds this drawable as the
 * update listener, and stop removes it.
 */
package app.ui.loading;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;

public class SpinnerDrawable extends PaintDrawable implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator animator;
    protected int cachedWidth = 0;
    protected int cachedHeight = 0;
    protected int rotationDegrees = 0;
    protected Path dotPath = new Path();

    public SpinnerDrawable() {
        super();
        // The animator counts from 30 to 3600 over 10 seconds, which is ten turns. A null
        // interpolator makes this linear.
        animator = ValueAnimator.ofInt(30, 360 * 10);
        animator.setDuration(10000);
        animator.setInterpolator(null);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // The spoke radius is width/22, with a floor of 1 pixel. For example, a width of 88 gives
        // a radius of 4.
        float dotRadius = Math.max(1f, width / 22f);

        if (cachedWidth != width || cachedHeight != height) {
            dotPath.reset();
            // Each spoke is a rectangle of length 4r between two circles of radius r. It runs from
            // width - 5r to width - r along the vertical centre line.
            dotPath.addCircle(width - dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            dotPath.addRect(width - 5f * dotRadius, height / 2f - dotRadius,
                    width - dotRadius, height / 2f + dotRadius, Path.Direction.CW);
            dotPath.addCircle(width - 5f * dotRadius, height / 2f, dotRadius, Path.Direction.CW);
            cachedWidth = width;
            cachedHeight = height;
        }

        // save and restore keep the twelve rotations from leaking into whatever draws on the
        // canvas next.
        canvas.save();
        canvas.rotate((float) rotationDegrees, width / 2f, height / 2f);
        for (int i = 0; i < 12; i++) {
            // Alpha rises with the spoke index. The first spoke is drawn at 5 * 255 / 15 = 85.
            paint.setAlpha((i + 5) * 255 / 15);
            canvas.rotate(30, width / 2f, height / 2f);
            canvas.drawPath(dotPath, paint);
        }

        canvas.restore();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is rounded down to a multiple of 30. For example, 95 becomes 90, so the
        // spinner only shows twelve distinct positions.
        rotationDegrees = ((int) animation.getAnimatedValue()) / 30 * 30;
        invalidateSelf();
    }

    @Override
    public void start() {
        // The isRunning check stops a second start from adding a duplicate listener or restarting
        // the animation.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // All listeners are cleared before cancel, so no further update reaches
            // onAnimationUpdate. A later start adds this listener again.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
