/*
 * Reports notification dismissals and openings; the opened id is a boxed Integer, so callers can
 * pass null.
 */
package app.analytics.api;

public interface NotificationTracker extends Tracker {
    void onNotificationDismissed();

    void onNotificationOpened(Integer notificationId);
}
