package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the SlideUp-Android library's SlideUpBuilder (not served): collects the options
 * that SlideUp uses. It has no touch gestures and calls no listeners, so those options are
 * accepted and not kept.
 */
public final class SlideUpBuilder {
    private final View view;
    private SlideUp.State startState = SlideUp.State.HIDDEN;
    private int gravity = Gravity.BOTTOM;
    private TimeInterpolator interpolator;

    public SlideUpBuilder(View view) {
        this.view = view;
    }

    public SlideUpBuilder withStartState(SlideUp.State startState) {
        this.startState = startState;
        return this;
    }

    public SlideUpBuilder withStartGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SlideUpBuilder withGesturesEnabled(boolean enabled) {
        return this;
    }

    public SlideUpBuilder withInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public SlideUpBuilder withListeners(SlideUp.Listener... listeners) {
        return this;
    }

    public SlideUp build() {
        return new SlideUp(view, startState, gravity, interpolator);
    }
}
