package no.dravanor.loyaltyapp.components.dmp.tracker;

/**
 * Queues named events with the current user params; flush sends the queue to the collector.
 */
public interface DmpTracking {
    /**
     * The same as tracking the event with empty params.
     */
    void track(String event);

    void track(String event, DmpEventParams params);

    void setUserParams(DmpEventParams params);

    void resetUser();

    /**
     * Nothing is sent to the collector until this is called.
     */
    void flush();
}
