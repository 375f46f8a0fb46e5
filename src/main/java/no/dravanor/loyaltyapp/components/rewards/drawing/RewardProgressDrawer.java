/*
 * Draws a circular progress ring from a fixed 337 by 234 design: a dark full disc, then a gradient
 * wedge whose sweep follows progress, then a background-colored inner disc that leaves only a
 * ring. The design box is fitted into the caller's bounds by fitRect, and the canvas is mapped
 * onto that box. Paints, paths and rectangles are static and reset on every call, and the gradient
 * colors are read only on the first call.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextPaint;

import com.placewise.loyaltyapp.ridge_hill.R;

public class RewardProgressDrawer {
    private static class Cache {
        private static Paint paint = new Paint();
        private static ColorGradient gradient = null;
        private static RectF baseBounds = new RectF(0, 0, 337, 234);
        private static RectF tmpBounds = new RectF();

        private static RectF ovalBounds = new RectF();
        private static Path ovalPath = new Path();
        private static RectF arcBounds = new RectF();
        private static Path arcPath = new Path();

        private static LinearGradientCache gradientCache = new LinearGradientCache();

        private static RectF innerBounds = new RectF();
        private static Path innerPath = new Path();

        private static RectF textBounds1 = new RectF();
        private static TextPaint textPaint1 = new TextPaint();
        private static RectF textBounds2 = new RectF();
        private static TextPaint textPaint2 = new TextPaint();
        private static RectF textBounds3 = new RectF();
        private static TextPaint textPaint3 = new TextPaint();
        private static RectF textBounds4 = new RectF();
        private static TextPaint textPaint4 = new TextPaint();
        private static RectF textBounds5 = new RectF();
        private static TextPaint textPaint5 = new TextPaint();
    }

    public static void draw(Canvas canvas, Context context, RectF bounds, ScaleType scale, float progress, int activeColorsLevel) {
        Paint paint = Cache.paint;

        int dark;
        int activeColor;


        dark = context.getResources().getColor(R.color.rewards_overview_progress_color);

        Color.argb(255, 121, 209, 210);

        activeColor = context.getResources().getColor(R.color.rewards_overview_progress_active_color_1);
        int bgColor = context.getResources().getColor(R.color.rewards_progress_background_color);
        int activeColor2 = context.getResources().getColor(R.color.rewards_overview_progress_active_color_2);

        // Built once from the colors read on this first call and reused afterwards; its middle
        // stop, at 93% of the height, is the halfway blend of the two active colors.
        if (Cache.gradient == null) {
            Cache.gradient = new ColorGradient(
                    new int[]{activeColor, ColorInterpolator.interpolate(
                            activeColor, 0.5f, activeColor2), activeColor2},
                    new float[]{0.00f, 0.93f, 1f});
        }


        ColorGradient gradient = Cache.gradient;


        // Saved here and restored at the end, so the translate and scale do not carry over into
        // the caller's later drawing.
        canvas.save();
        RectF tmpBounds = Cache.tmpBounds;

        fitRect(scale, Cache.baseBounds, bounds, tmpBounds);

        canvas.translate(tmpBounds.left, tmpBounds.top);
        // Maps design units onto the fitted box; a fitted box of 674 by 468 gives a factor of 2 on
        // both axes.
        canvas.scale(tmpBounds.width() / 337f, tmpBounds.height() / 234f);

        RectF ovalBounds = Cache.ovalBounds;
        ovalBounds.set(36, 51, 300, 315);

        Path ovalPath = Cache.ovalPath;
        ovalPath.reset();
        ovalPath.addOval(ovalBounds, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(dark);

        canvas.drawPath(ovalPath, paint);

        RectF arcBounds = Cache.arcBounds;
        arcBounds.set(36, 51, 300, 315);

        Path arcPath = Cache.arcPath;
        arcPath.reset();
        // The arc starts at 90 degrees and ends at -progress; a negative sweep is wrapped into a full turn
        progress = -progress;
        // Brings the sweep into the range 0 to below 360. Progress 90 becomes -90, extra is
        // ceil(180/360)*360 = 360, and the sweep is -90 - 90 + 360 = 180; progress 270 gives a
        // sweep of 0, and progress 0 gives 270.
        float extra = 0f;
        if (progress < 90) {
            extra = (float) Math.ceil((90 - progress) / 360) * 360;
        }

        arcPath.addArc(arcBounds, 90, progress - 90 + extra);
        // Closing through the center turns the arc into a pie wedge, so the fill covers the whole
        // slice and not just the chord segment.
        arcPath.lineTo(arcBounds.centerX(), arcBounds.centerY());
        arcPath.close();

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // A vertical gradient from the oval's top at y 51 to its bottom at y 315.
        paint.setShader(Cache.gradientCache.get(gradient, 106.93f, 51, 106.93f, 315));

        canvas.drawPath(arcPath, paint);

        RectF innerBounds = Cache.innerBounds;
        // Inset by 17 on every side of the outer oval, so painting it last leaves a ring 17 design
        // units thick.
        innerBounds.set(53, 68, 283, 298);

        Path innerPath = Cache.innerPath;
        innerPath.reset();
        innerPath.addOval(innerBounds, Path.Direction.CW);

        paint.reset();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bgColor);

        canvas.drawPath(innerPath, paint);

        canvas.restore();
    }

    /**
     * Writes into tmpRect the box src should take inside dest. That is src itself when dest is
     * null or equal to src, and dest for Stretch; otherwise it is src scaled and centered on dest.
     * For src 337x234 and dest 674x234, AspectFit picks 1 (337x234), AspectFill picks 2 (674x468,
     * overflowing top and bottom), and Center keeps 337x234.
     */
    public static void fitRect(ScaleType scaleType, RectF src, RectF dest, RectF tmpRect) {
        if (src.equals(dest) || dest == null) {
            tmpRect.set(src);
            return;
        }

        if (scaleType == ScaleType.Stretch) {
            tmpRect.set(dest);
            return;
        }

        float scale;

        float xScale = Math.abs(dest.width() / src.width());
        float yScale = Math.abs(dest.height() / src.height());

        float sWidth = 0;
        float sHeight = 0;

        switch (scaleType) {
            case Center:
                scale = 1.0f;
                break;
            case AspectFit:
                scale = Math.min(xScale, yScale);
                break;
            case AspectFill:
                scale = Math.max(xScale, yScale);
                break;
            case Stretch:
            default:
                scale = 1f;
                break;

        }

        sWidth = Math.abs(src.width() * scale);
        sHeight = Math.abs(src.height() * scale);

        tmpRect.set(
                dest.centerX() - sWidth / 2,
                dest.centerY() - sHeight / 2,
                dest.centerX() + sWidth / 2,
                dest.centerY() + sHeight / 2
        );
    }

    public enum ScaleType {
        AspectFit,
        AspectFill,
        Stretch,
        Center
    }
}
