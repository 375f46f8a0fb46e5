/*
 * Blends two ARGB colors channel by channel, where a ratio of 0 gives color1 and 1 gives color2;
 * red channels of 0 and 200 at 0.5 give 100, and any fraction is dropped by the int cast.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.Color;

class ColorInterpolator extends Color {
    public static int interpolate(int color1, float ratio, int color2) {
        float invert = 1.0f - ratio;
        return argb(
                (int) (alpha(color2) * ratio + alpha(color1) * invert),
                (int) (red(color2) * ratio + red(color1) * invert),
                (int) (green(color2) * ratio + green(color1) * invert),
                (int) (blue(color2) * ratio + blue(color1) * invert)
        );
    }
}
