/*
 * Reports a submitted search together with its query text.
 */
package app.analytics.api;

public interface SearchTracker extends Tracker {
    void onSearchSubmitted(String query);
}
