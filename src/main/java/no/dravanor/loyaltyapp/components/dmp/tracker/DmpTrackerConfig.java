/*
 * Holds the URL that DmpTracker.flush posts to; OkHttp parses it there and rejects an invalid one.
 */
package no.dravanor.loyaltyapp.components.dmp.tracker;

/**
 * Where the tracker sends its events.
 */
public final class DmpTrackerConfig {
    private final String collectorUrl;

    public DmpTrackerConfig(String collectorUrl) {
        this.collectorUrl = collectorUrl;
    }

    public String getCollectorUrl() {
        return collectorUrl;
    }
}
