/*
 * Draws a filled downward arrow scaled to its bounds, using the gray paint set up by
 * PaintDrawable.
 */
package app.ui.loading;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

public class ArrowDrawable extends PaintDrawable {

    //vector arrow drawable
    private int cachedWidth = 0;
    private int cachedHeight = 0;
    private Path arrowPath = new Path();

    @Override
    public void draw(Canvas canvas) {
        Rect rect = getBounds();
        int width = rect.width();
        int height = rect.height();
        // Shaft thickness is 30/225 of the width, using integer division. For example, a width of
        // 90 gives 2700 / 225 = 12.
        int lineWidth = width * 30 / 225;

        // The path is rebuilt only when the bounds size changes; otherwise the cached outline is
        // reused.
        if (cachedWidth != width || cachedHeight != height) {
            arrowPath.reset();
            // 0.70710677f is cos 45°
            float bias = lineWidth * 0.70710677f;
            // This equals lineWidth times the square root of 2. With a lineWidth of 12, bias is
            // about 8.49 and tripleBias about 16.97.
            float tripleBias = lineWidth / 0.70710677f;
            // The outline starts at the tip (bottom centre) and runs out to the left edge. It then
            // goes up the shaft and back down the right side, and close() returns it to the tip.
            arrowPath.moveTo(width / 2f, height);
            arrowPath.lineTo(0, height / 2f);
            arrowPath.lineTo(bias, height / 2f - bias);
            arrowPath.lineTo(width / 2f - lineWidth / 2f, height - tripleBias - lineWidth / 2f);
            arrowPath.lineTo(width / 2f - lineWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + lineWidth / 2f, 0);
            arrowPath.lineTo(width / 2f + lineWidth / 2f, height - tripleBias - lineWidth / 2f);
            arrowPath.lineTo(width - bias, height / 2f - bias);
            arrowPath.lineTo(width, height / 2f);
            arrowPath.close();
            cachedWidth = width;
            cachedHeight = height;
        }

        canvas.drawPath(arrowPath, paint);
    }
}
