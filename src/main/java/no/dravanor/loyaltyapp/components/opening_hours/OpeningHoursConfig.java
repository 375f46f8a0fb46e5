/*
 * Immutable settings that OpeningHoursActivity takes from the application. They give the API root
 * and HTTP client it builds its Retrofit client from, the tracker it reports the opening to and
 * flushes on destroy, and the factory for its navigation delegate.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

import app.analytics.api.OpeningHoursTracker;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import okhttp3.OkHttpClient;

/**
 * Settings of the opening hours screen; apiBaseUrl is the loyalty API root, ending in "/".
 */
public final class OpeningHoursConfig {
    /**
     * The relative path of each OpeningHoursApi call is resolved against this root.
     */
    private final String apiBaseUrl;
    private final OkHttpClient okHttpClient;
    private final OpeningHoursTracker analytics;
    private final NavigationDelegateFactory navigationDelegateFactory;

    public OpeningHoursConfig(String apiBaseUrl, OkHttpClient okHttpClient, OpeningHoursTracker analytics,
                              NavigationDelegateFactory navigationDelegateFactory) {
        this.apiBaseUrl = apiBaseUrl;
        this.okHttpClient = okHttpClient;
        this.analytics = analytics;
        this.navigationDelegateFactory = navigationDelegateFactory;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public OpeningHoursTracker getAnalytics() {
        return analytics;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }
}
