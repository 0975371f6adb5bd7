/*
 * Gives an image view rounded corners by rendering it off screen and erasing the four corner areas
 * before copying the result to the real canvas. The radius and both paints are set once, at
 * construction. On each draw, super.draw paints into a fresh bitmap. Each corner helper then cuts
 * away the sliver between the corner and a quarter-circle arc, and the bitmap is drawn out and
 * freed.
 */
package com.norvatro.appsign.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZTBRoundImageView extends ImageView {

    /**
     * The default of 20 is scaled by density only when there are no attributes; as the attribute
     * fallback it is used as raw pixels.
     */
    private int cornerRadiusX = 20;
    private int cornerRadiusY = 20;
    private int cornerRadius = 20;
    private Paint cornerPaint;
    private Paint maskPaint;

    public ZTBRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initAttributes(context, attrs);
    }

    public ZTBRoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs,
                    R.styleable.widget_RoundAngleImageView);
            cornerRadius = array.getDimensionPixelSize(
                    R.styleable.widget_RoundAngleImageView_widget_round, cornerRadiusX);
            // One attribute value sets both radii, so in this path every corner is a circular arc.
            cornerRadiusX = cornerRadius;
            cornerRadiusY = cornerRadius;
            array.recycle();
        } else {
            float density = context.getResources().getDisplayMetrics().density;
            // For example, density 2.0 gives 40 px; the cast truncates, so density 2.625 gives 52
            // rather than 52.5.
            cornerRadiusX = (int) (cornerRadiusX * density);//dp2px
            cornerRadiusY = (int) (cornerRadiusY * density);//dp2px
        }

        cornerPaint = new Paint();
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setAntiAlias(true);
        // DST_OUT clears the destination wherever this paint's shape is opaque, so only its alpha
        // matters, not the white colour.
        cornerPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        maskPaint = new Paint();
        maskPaint.setXfermode(null);
    }

    @Override
    public void draw(Canvas canvas) {
        // Allocated on every draw at the current size; ARGB_8888 keeps the alpha channel that lets
        // the erased corners come out transparent.
        Bitmap offScreenBitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas offScreenCanvas = new Canvas(offScreenBitmap);
        super.draw(offScreenCanvas);
        // erase the four corners from the off-screen rendering
        drawTopLeftCorner(offScreenCanvas);
        drawBottomLeftCorner(offScreenCanvas);

        drawTopRightCorner(offScreenCanvas);
        drawBottomRightCorner(offScreenCanvas);

        canvas.drawBitmap(offScreenBitmap, 0, 0, maskPaint);
        offScreenBitmap.recycle();
    }

    private void drawBottomLeftCorner(Canvas offScreenCanvas) {
        Path path = new Path();
        // The path runs down the left edge from height minus r to the corner, right by r, then
        // along the oval's lower-left arc back to its start.
        path.moveTo(0, getHeight() - cornerRadiusY);
        path.lineTo(0, getHeight());
        path.lineTo(cornerRadiusX, getHeight());
        path.arcTo(new RectF(0,
                getHeight() - 2 * cornerRadiusY,
                2 * cornerRadiusX,
                getHeight()), 90, 90);
        path.close();
        offScreenCanvas.drawPath(path, cornerPaint);
    }

    private void drawTopLeftCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(0, cornerRadiusY);
        path.lineTo(0, 0);
        path.lineTo(cornerRadiusX, 0);
        // The arc starts at -90, the oval's top point (r, 0), and sweeps -90 to 180, its left
        // point (0, r); with r = 40 this is the 80x80 oval's arc from (40, 0) to (40's mirror) (0,
        // 40).
        path.arcTo(new RectF(0,
                0,
                2 * cornerRadiusX,
                2 * cornerRadiusY), -90, -90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawBottomRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth() - cornerRadiusX, getHeight());
        path.lineTo(getWidth(), getHeight());
        path.lineTo(getWidth(), getHeight() - cornerRadiusY);
        // The arc starts at angle 0, the oval's right point (w, h - r), where the line ended, and
        // sweeps 90 to the bottom point (w - r, h).
        path.arcTo(new RectF(getWidth() - 2 * cornerRadiusX,
                getHeight() - 2 * cornerRadiusY,
                getWidth(),
                getHeight()), 0, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

    private void drawTopRightCorner(Canvas canvas) {
        Path path = new Path();
        path.moveTo(getWidth(), cornerRadiusY);
        path.lineTo(getWidth(), 0);
        path.lineTo(getWidth() - cornerRadiusX, 0);
        // The arc runs from the oval's top point (w - r, 0) through 90 degrees to its right point
        // (w, r).
        path.arcTo(new RectF(getWidth() - 2 * cornerRadiusX,
                0,
                getWidth(),
                0 + 2 * cornerRadiusY), -90, 90);
        path.close();
        canvas.drawPath(path, cornerPaint);
    }

}
