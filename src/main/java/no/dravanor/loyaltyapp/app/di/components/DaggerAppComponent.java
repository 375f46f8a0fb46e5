/*
 * Builds the whole application graph in its constructor. AppModule supplies the context, HTTP
 * client, Gson, language, navigation factory, app state store, refresh-token manager, DMP tracker
 * and analytics. A new ConfigModule turns those into each component's configuration. Values used
 * only during wiring, such as the parser, post-logout operation, refresh-token delegate and DMP
 * tracking, stay in constructor locals and reach the graph only through the configs that took
 * them.
 */
package no.dravanor.loyaltyapp.app.di.components;

import android.content.Context;

import com.google.gson.Gson;

import app.res.OffersConfig;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import lib.loyalty.core.components.config.language.LanguageProvider;
import no.dravanor.loyaltyapp.app.Analytics;
import no.dravanor.loyaltyapp.app.AppStateStore;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.app.di.ConfigModule;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.articles.ArticlesComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation;
import no.dravanor.loyaltyapp.components.identity.contracts.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.universal_links.UniversalLinksConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import okhttp3.OkHttpClient;

/**
 * Hand-written in the style Dagger generates (no annotation processing in this build). Every
 * binding is a singleton of the graph, built once in dependency order.
 */
public final class DaggerAppComponent implements AppComponent {
    private final OkHttpClient okHttpClient;
    private final LanguageProvider localeProvider;
    private final SessionProvider sessionProvider;
    private final AppStateStore appStateStore;
    private final PostAuthenticationOperation postAuthenticationOperation;
    private final Analytics analytics;
    private final PusherConfig pusherConfig;
    private final RewardsConfig rewardsConfig;
    private final IdentityConfig identityConfig;
    private final ShopsComponent shopsConfig;
    private final GeofencingComponent geofencingConfig;
    private final WelcomeConfig welcomeConfig;
    private final OpeningHoursConfig openingHoursConfig;
    private final ArticlesComponent articlesConfig;
    private final UniversalLinksConfig universalLinksConfig;
    private final VcsConfig vcsConfig;
    private final OffersConfig offersConfig;
    private final WebConfig webConfig;

    /**
     * Each call may only take objects already made above it, so a binding that gains a dependency
     * must move below that dependency.
     */
    private DaggerAppComponent(AppModule appModule, ConfigModule configModule) {
        Context context = appModule.provideContext();
        // The one OkHttpClient every config below receives; OffersModule copies it rather than
        // changing it.
        okHttpClient = appModule.provideOkHttpClient();
        Gson gson = appModule.provideGson();
        localeProvider = appModule.provideLanguage();
        NavigationDelegateFactory navigationFactory = appModule.provideNavigationFactory();
        MsisdnParser msisdnParser = configModule.provideMsisdnParser();
        // The session provider comes before the app state store, which is built from it, and the
        // store before the post-authentication and post-logout operations bound to it.
        sessionProvider = configModule.provideSessionProvider(context, msisdnParser);
        appStateStore = appModule.provideAppStore(sessionProvider);
        postAuthenticationOperation = configModule.providePostAuthenticationOperation(appStateStore);
        PostLogoutOperation postLogoutOperation = configModule.providePostLogoutOperation(appStateStore);
        UserAgentHeader userAgentHeader = appModule.provideUserAgentHeader(context);
        // The refresh-token manager sits on a refresh API built from the shared client and Gson,
        // and shares the context, parser and user-agent header with the rest of the graph.
        RefreshTokenDelegate refreshTokenDelegate = appModule.provideTokenSessionManager(
                appModule.provideRefreshTokenApi(okHttpClient, gson), context, msisdnParser, userAgentHeader);
        // One DmpTracking for the whole graph: analytics and every component tracker ConfigModule
        // makes wrap this same instance.
        DmpTracking dmpTracking = appModule.provideDmpTracker(context, configModule.provideDmpTrackerConfig());
        analytics = appModule.provideAnalytics(dmpTracking);

        // No config below takes another config as input, so their order among themselves is free.
        pusherConfig = configModule.providePusherConfig();
        // Identity and rewards receive the same post-logout operation, refresh-token delegate and
        // user-agent header instances.
        identityConfig = configModule.provideIdentityConfig(okHttpClient, refreshTokenDelegate, userAgentHeader,
                msisdnParser, dmpTracking, postAuthenticationOperation, postLogoutOperation);
        rewardsConfig = configModule.provideRewardsConfig(okHttpClient, refreshTokenDelegate, userAgentHeader,
                sessionProvider, dmpTracking, postLogoutOperation);
        // Offers, articles, shops, opening hours, geofencing and web take the navigation factory
        // from AppModule, while identity and rewards use NavigationFactory.INSTANCE inside
        // ConfigModule.
        offersConfig = configModule.provideOffersConfig(okHttpClient, sessionProvider, refreshTokenDelegate, dmpTracking,
                navigationFactory);
        articlesConfig = configModule.provideArticlesConfig(okHttpClient, dmpTracking, navigationFactory);
        shopsConfig = configModule.provideShopsConfig(okHttpClient, navigationFactory);
        openingHoursConfig = configModule.provideOpeningHoursConfig(okHttpClient, dmpTracking, navigationFactory);
        geofencingConfig = configModule.provideGeofencingConfig(dmpTracking, navigationFactory);
        webConfig = configModule.provideWebConfig(navigationFactory);
        // The welcome callback is made from the app object AppModule returns.
        welcomeConfig = configModule.provideWelcomeConfig(appModule.provideWelcomeCallback(appModule.provideApp()));
        vcsConfig = configModule.provideVcsConfig();
        universalLinksConfig = configModule.provideUniversalLinksConfig();
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Getters hand back the stored field, so repeated calls return the same instance.
     */
    @Override
    public SessionProvider getSessionProvider() {
        return sessionProvider;
    }

    @Override
    public PostAuthenticationOperation getPostAuthenticationOperation() {
        return postAuthenticationOperation;
    }

    @Override
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    @Override
    public LanguageProvider getLocaleProvider() {
        return localeProvider;
    }

    @Override
    public Analytics getAnalytics() {
        return analytics;
    }

    @Override
    public AppStateStore getAppStateStore() {
        return appStateStore;
    }

    @Override
    public PusherConfig getPusherConfig() {
        return pusherConfig;
    }

    @Override
    public RewardsConfig getRewardsConfig() {
        return rewardsConfig;
    }

    @Override
    public IdentityConfig getIdentityConfig() {
        return identityConfig;
    }

    @Override
    public ShopsComponent getShopsConfig() {
        return shopsConfig;
    }

    @Override
    public GeofencingComponent getGeofencingConfig() {
        return geofencingConfig;
    }

    @Override
    public WelcomeConfig getWelcomeConfig() {
        return welcomeConfig;
    }

    @Override
    public OpeningHoursConfig getOpeningHoursConfig() {
        return openingHoursConfig;
    }

    @Override
    public ArticlesComponent getArticlesConfig() {
        return articlesConfig;
    }

    @Override
    public UniversalLinksConfig getUniversalLinksConfig() {
        return universalLinksConfig;
    }

    @Override
    public VcsConfig getVcsConfig() {
        return vcsConfig;
    }

    @Override
    public OffersConfig getOffersConfig() {
        return offersConfig;
    }

    @Override
    public WebConfig getWebConfig() {
        return webConfig;
    }

    public static final class Builder {
        private AppModule appModule;

        private Builder() {
        }

        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        /**
         * Only AppModule is required. ConfigModule takes no arguments and is created fresh, so
         * each build makes a separate graph with its own apiRoot, guest navigator factory and
         * instances.
         */
        public AppComponent build() {
            // A missing AppModule fails here with IllegalStateException naming the class, not
            // later inside the constructor.
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(appModule, new ConfigModule());
        }
    }
}
