/*
 * Implements OpeningHoursTracker on DmpTracking: opening the hours view sends a bare
 * "opening_hours:open" event, and flush is passed straight to the same tracker.
 */
package app.analytics.impl;

import app.analytics.api.OpeningHoursTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class OpeningHoursTrackerImpl implements OpeningHoursTracker {
    private final DmpTracking tracker;

    public OpeningHoursTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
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
