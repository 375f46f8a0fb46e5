/*
 * Immutable holder of the values the offers component is built from. OffersModule uses apiBaseUrl
 * as the Retrofit base URL and copies okHttpClient. It installs refreshTokenDelegate as that
 * copy's authenticator and reads sessionProvider for the bearer token of each request.
 * DaggerOffersComponent gives analytics to the filter presenter, and OffersActivityModule uses
 * navigationDelegateFactory.
 */
package app.res;

import app.analytics.api.OfferTracker;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import okhttp3.OkHttpClient;

/**
 * Settings of the offers component; apiBaseUrl is the loyalty API root, ending in "/".
 */
public final class OffersConfig {
    /**
     * Retrofit rejects a base URL whose path does not end in a slash, so a value without it makes
     * building OffersModule fail.
     */
    private final String apiBaseUrl;
    private final OkHttpClient okHttpClient;
    private final SessionProvider sessionProvider;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final OfferTracker analytics;
    private final NavigationDelegateFactory navigationDelegateFactory;
    /**
     * ConfigModule passes true here.
     */
    private final boolean collectionsEnabled;

    /**
     * Arguments are stored in the order given; ConfigModule calls this positionally, so a
     * reordering here must be matched there.
     */
    public OffersConfig(String apiBaseUrl, OkHttpClient okHttpClient, SessionProvider sessionProvider,
                        RefreshTokenDelegate refreshTokenDelegate, OfferTracker analytics,
                        NavigationDelegateFactory navigationDelegateFactory, boolean collectionsEnabled) {
        this.apiBaseUrl = apiBaseUrl;
        this.okHttpClient = okHttpClient;
        this.sessionProvider = sessionProvider;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.analytics = analytics;
        this.navigationDelegateFactory = navigationDelegateFactory;
        this.collectionsEnabled = collectionsEnabled;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return refreshTokenDelegate;
    }

    public OfferTracker getAnalytics() {
        return analytics;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }

    public boolean isCollectionsEnabled() {
        return collectionsEnabled;
    }
}
