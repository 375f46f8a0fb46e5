/*
 * Immutable bundle of what the articles screens need, handed out through ArticlesConfigProvider.
 * ArticleCategoriesActivity reads it once in onCreate and keeps the reference.
 */
package no.dravanor.loyaltyapp.components.articles;

import app.analytics.api.ArticleTracker;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import okhttp3.OkHttpClient;

/**
 * Settings of the articles screens; apiBaseUrl is the loyalty API root, ending in "/".
 */
public final class ArticlesComponent {
    private final String apiBaseUrl;
    /**
     * Becomes the Retrofit client for the article requests, so its interceptors and authenticator
     * apply to them.
     */
    private final OkHttpClient okHttpClient;
    /**
     * Receives onArticleCategoryViewed when a list opens and flush when it is destroyed.
     */
    private final ArticleTracker analytics;
    private final NavigationDelegateFactory navigationDelegateFactory;

    public ArticlesComponent(String apiBaseUrl, OkHttpClient okHttpClient, ArticleTracker analytics,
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

    public ArticleTracker getAnalytics() {
        return analytics;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }
}
