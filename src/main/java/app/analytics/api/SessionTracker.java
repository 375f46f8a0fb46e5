/*
 * Reports the session lifecycle: start, pause, resume, timeout and end, all without arguments.
 */
package app.analytics.api;

public interface SessionTracker extends Tracker {
    void onSessionEnded();

    void onSessionPaused();

    void onSessionResumed();

    void onSessionStarted();

    void onSessionTimeout();
}
