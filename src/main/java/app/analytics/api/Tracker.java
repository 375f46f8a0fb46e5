package app.analytics.api;

/**
 * Base of every tracker: flush sends the queued events.
 */
public interface Tracker {
    void flush();
}
