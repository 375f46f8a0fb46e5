/*
 * Keeps the last built LinearGradient and hands it back while the end points and the ColorGradient
 * contents stay the same, building a new shader only when one of them changes.
 */
package no.dravanor.loyaltyapp.components.rewards.drawing;

import android.graphics.LinearGradient;

class LinearGradientCache {
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private LinearGradient gradient;
    private ColorGradient gradientKey;

    LinearGradient get(ColorGradient gradient, float x1, float y1, float x2, float y2) {
        // The null check comes first, so gradientKey is read only after a first build has set it.
        if (this.gradient == null || this.x1 != x1 || this.y1 != y1 || this.x2 != x2 || this.y2 != y2 || !this.gradientKey.equals(gradient)) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
            this.gradientKey = gradient;
            this.gradient = gradient.createLinearGradient(x1, y1, x2, y2);
        }

        return this.gradient;
    }
}
