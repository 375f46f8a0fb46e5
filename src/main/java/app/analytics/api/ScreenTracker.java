/*
 * Reports entering, viewing and leaving screens; entering and viewing take a screen name.
 */
package app.analytics.api;

public interface ScreenTracker extends Tracker {
    void onScreenEntered(String screenName);

    void onScreenLeft();

    void onScreenViewed(String screenName);
}
