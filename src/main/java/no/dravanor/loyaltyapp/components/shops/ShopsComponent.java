/*
 * Holds the settings ShopCollectionActivity reads: the base URL and OkHttpClient its Retrofit
 * client is built from, and the factory of its navigation delegate. All three are fixed at
 * construction.
 */
package no.dravanor.loyaltyapp.components.shops;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import okhttp3.OkHttpClient;

/**
 * Settings of the shop list; apiBaseUrl is the loyalty API root, ending in "/".
 */
public final class ShopsComponent {
    private final String apiBaseUrl;
    private final OkHttpClient okHttpClient;
    private final NavigationDelegateFactory navigationDelegateFactory;

    public ShopsComponent(String apiBaseUrl, OkHttpClient okHttpClient,
                          NavigationDelegateFactory navigationDelegateFactory) {
        this.apiBaseUrl = apiBaseUrl;
        this.okHttpClient = okHttpClient;
        this.navigationDelegateFactory = navigationDelegateFactory;
    }

    /**
     * ShopsApi's relative "shops" path is resolved against this value; AppTest expects the tenant
     * root ending in /api/demo-tenant/.
     */
    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }
}
