package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.analytics.api.AnalyticsTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

/**
 * Maps app events onto fixed DmpTracking event names; flush is passed straight through.
 */
public class Analytics implements AnalyticsTracker {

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
