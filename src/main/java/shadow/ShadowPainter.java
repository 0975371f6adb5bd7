/*
 * Draws soft shadows from one base color in three alpha steps: dark, mid and clear. drawRectShadow
 * fills a rect with a vertical linear gradient and drawArcShadow fills a wedge with a radial one,
 * each under the given matrix inside save and restore. Both change the caller's RectF in place.
 */
package shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    private final Path path = new Path();
    private Paint clipPaint = new Paint();
    private final Paint radialPaint;
    private final Paint linearPaint;
    private final Paint shadowPaint = new Paint();
    private int darkColor;
    private int midColor;
    private int clearColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    public ShadowPainter(int baseColor) {
        setBaseColor(baseColor);
        clipPaint.setColor(Color.TRANSPARENT);
        radialPaint = new Paint(Paint.DITHER_FLAG);
        radialPaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(radialPaint);
    }

    /**
     * Static and shared by every instance; each draw call refills it before building its gradient.
     */
    private static final int[] radialColors = new int[4];

    public void drawArcShadow(Canvas canvas, Matrix shadowMatrix, RectF shadow, int radius, float arcStart, float arcSweep) {
        // A negative sweep reverses the gradient so it darkens outward, and it skips both the rect
        // growth and the clipping.
        boolean flip = arcSweep < 0;
        if (flip) {
            radialColors[0] = 0;
            radialColors[1] = clearColor;
            radialColors[2] = midColor;
            radialColors[3] = darkColor;
        } else {
            path.rewind();
            path.moveTo(shadow.centerX(), shadow.centerY());
            path.arcTo(shadow, arcStart, arcSweep);
            path.close();
            // The wedge uses the original rect; only afterwards does the rect grow by radius on
            // each side, placing the gradient band outside the wedge.
            shadow.inset(-radius, -radius);
            radialColors[0] = 0;
            radialColors[1] = darkColor;
            radialColors[2] = midColor;
            radialColors[3] = clearColor;
        }

        float radiusW = shadow.width() / 2;
        // A zero or negative half-width leaves nothing to draw, and returning here also avoids
        // dividing by zero below.
        if (radiusW <= 0) return;

        float radiusH = shadow.height() / 2;
        // widthY is where the band starts, as a fraction of the gradient radius: an expanded width
        // of 40 and radius 8 give radiusW 20, widthY 0.6 and stops 0, 0.6, 0.8, 1.
        float widthY = 1 - radius / radiusW;

        radialStops[1] = widthY;
        radialStops[2] = (1 - widthY) / 2 + widthY;
        RadialGradient shader = new RadialGradient(//
                shadow.centerX(), shadow.centerY(), radiusW, radialColors, radialStops, Shader.TileMode.CLAMP);
        radialPaint.setShader(shader);

        canvas.save();
        canvas.concat(shadowMatrix);

        float scaleY = radiusH / radiusW;
        canvas.scale(1f, scaleY);

        if (!flip) {
            // The DIFFERENCE clip keeps the shadow from painting over the original wedge.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clipPaint);
        }

        canvas.drawArc(shadow, arcStart, arcSweep, true, radialPaint);
        canvas.restore();
    }

    private static final int[] linearColors = new int[3];
    private static final float[] linearStops = {0, 0.5f, 1};
    private static final float[] radialStops = {0, 0, 0.5f, 1};

    public void drawRectShadow(Canvas canvas, Matrix shadowMatrix, RectF shadow, int radius) {
        shadow.bottom += radius;
        // bottom += radius followed by offset(0, -radius) moves only the top up by radius; top 10,
        // bottom 50 and radius 8 end as top 2, bottom 50.
        shadow.offset(0, -radius);
        linearColors[0] = clearColor;
        linearColors[1] = midColor;
        linearColors[2] = darkColor;
        Shader shader = new LinearGradient(//
                shadow.left, shadow.top, shadow.left, shadow.bottom, linearColors, linearStops, Shader.TileMode.CLAMP);
        linearPaint.setShader(shader);

        canvas.save();
        canvas.concat(shadowMatrix);
        canvas.drawRect(shadow, linearPaint);
        canvas.restore();
    }

    public Paint getPaint() {
        return shadowPaint;
    }

    public void setBaseColor(int baseColor) {
        darkColor = ColorUtils.setAlphaComponent(baseColor, 0x44 /* 0.27 */);
        midColor = ColorUtils.setAlphaComponent(baseColor, 0x14 /* 0.08 */);
        clearColor = ColorUtils.setAlphaComponent(baseColor, 0);
        shadowPaint.setColor(darkColor);
    }
}
