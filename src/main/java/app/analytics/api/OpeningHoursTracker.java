/*
 * Reports that the opening hours view was opened, through a single callback with no parameters.
 */
package app.analytics.api;

public interface OpeningHoursTracker extends Tracker {
    void onOpeningHoursOpened();
}
