package app.analytics.impl;

import app.analytics.api.OpeningHoursTracker;
import h.w.d.i_2;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

/**
 * Sends one event to the given DmpTracking.
 */
public final class OpeningHoursTrackerImpl implements OpeningHoursTracker {
    private final DmpTracking tracker;

    public OpeningHoursTrackerImpl(DmpTracking tracker) {
        i_2.f(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onOpeningHoursOpened() {
        this.tracker.track("opening_hours:open");
    }
}
