/*
 * Reports a named event together with an integer count.
 */
package app.analytics.api;

public interface CountedEventTracker extends Tracker {
    void onCountedEvent(String eventName, int count);
}
