/*
 * Forwards app events to a DmpTracking instance as the app's Tracker. It sends a fixed event name
 * for each open action and passes flush straight through.
 */
package no.dravanor.loyaltyapp.app;

import app.analytics.api.Tracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public class Analytics implements Tracker {

    /**
     * The sink for every event. Nothing here buffers, so any batching is up to the DmpTracking
     * instance.
     */
    private final DmpTracking tracker;

    public Analytics(DmpTracking tracker) {
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        tracker.flush();
    }

    public void openWebsite() {
        tracker.track("customer_website:open");
    }

    public void openApp() {
        tracker.track("app:open");
    }

}
