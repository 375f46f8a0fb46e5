package com.mancj.slideup;

import android.animation.TimeInterpolator;
import android.view.Gravity;
import android.view.View;

/**
 * Stand-in for the SlideUp-Android library's SlideUp (not served): a panel that starts in its
 * start state and slides out to its gravity's edge when hidden.
 */
public class SlideUp {
    public enum State {
        HIDDEN
    }

    /** Marker type of the library's listeners. */
    public interface Listener {
    }

    private final View view;
    private final int gravity;
    private final TimeInterpolator interpolator;

    SlideUp(View view, State startState, int gravity, TimeInterpolator interpolator) {
        this.view = view;
        this.gravity = gravity;
        this.interpolator = interpolator;
        if (startState == State.HIDDEN) {
            view.setVisibility(View.GONE);
        }
    }

    /** Slides a visible panel out over 300 ms, then makes it GONE. */
    public void hide() {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        int width = gravity == Gravity.START ? -view.getWidth() : view.getWidth();
        view.animate().translationX(width).setDuration(300).setInterpolator(interpolator)
                .withEndAction(() -> {
                    view.setVisibility(View.GONE);
                    view.setTranslationX(0);
                }).start();
    }
}
