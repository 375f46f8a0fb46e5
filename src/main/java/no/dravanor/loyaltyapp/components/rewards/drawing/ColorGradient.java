/*
 * Holds a set of colors and their stop positions and turns them into a clamped android
 * LinearGradient between two points. Equality compares the array contents, which is how
 * LinearGradientCache tells whether its cached shader still matches.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.LinearGradient;
import android.graphics.Shader;

import java.util.Arrays;

class ColorGradient {
    private int[] colors;
    private float[] positions;

    public ColorGradient(int[] colors, float[] positions) {
        if (positions == null) {
            positions = new float[colors.length];
            for (int i = 0; i < positions.length; i++) {
                // Without positions, the stops are spread evenly from 0 to 1, so three colors get
                // 0, 0.5 and 1.
                positions[i] = (float) i / (positions.length - 1);
            }
        }

        this.colors = colors;
        this.positions = positions;
    }

    public LinearGradient createLinearGradient(float x1, float y1, float x2, float y2) {
        return new LinearGradient(x1, y1, x2, y2, this.colors, this.positions, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof ColorGradient)) {
            return false;
        }

        ColorGradient otherGradient = (ColorGradient) other;
        return Arrays.equals(this.colors, otherGradient.colors) && Arrays.equals(this.positions, otherGradient.positions);
    }
}
