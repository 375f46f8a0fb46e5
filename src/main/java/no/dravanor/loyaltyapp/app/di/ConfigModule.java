/*
 * Turns the shared HTTP client, session provider, refresh-token delegate, DMP tracking and
 * navigation factory into each component's configuration object. DaggerAppComponent makes one
 * ConfigModule per graph and calls each method once, in dependency order, keeping what it returns.
 * Each component gets its own tracker implementation, and each tracker made here wraps the
 * DmpTracking it is passed. Login and logout act on the same AppStateStore: the
 * post-authentication step through NavigationMenuListener, the post-logout step through
 * setGuestMenu.
 */
package no.dravanor.loyaltyapp.app.di;

import android.content.Context;

import app.analytics.impl.AccountTrackerImpl;
import app.analytics.impl.ArticleTrackerImpl;
import app.analytics.impl.GeofenceTrackerImpl;
import app.analytics.impl.OfferTrackerImpl;
import app.analytics.impl.OpeningHoursTrackerImpl;
import app.analytics.impl.RewardsTrackerImpl;
import app.res.OffersConfig;
import dagger.Module;
import dagger.Provides;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;
import lib.loyalty.core.components.welcome.callback.WelcomeCallback;
import no.dravanor.loyaltyapp.app.AppStateStore;
import no.dravanor.loyaltyapp.app.NavigationMenuListener;
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader;
import no.dravanor.loyaltyapp.components.articles.ArticlesComponent;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityHelper;
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation;
import no.dravanor.loyaltyapp.components.identity.api.ApiUrlBuilder;
import no.dravanor.loyaltyapp.components.identity.contracts.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.contracts.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParserImpl;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.identity.states.DefaultStateNavigatorFactory;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelTypeConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsType;
import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.universal_links.UniversalLinksConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;

/**
 * The bindings AppModule lacks: the session, the post-authentication and post-logout operations
 * and the configuration of every component, all on the API base URL AppModule reads.
 */
@Module
public final class ConfigModule {
    /** The app's client credentials on the loyalty API. */
    private static final String CLIENT_AUTHORIZATION = Credentials.basic(AppModule.API_CLUB, "");
    /** Phone numbers are typed in this country unless the member picks another. */
    private static final String DEFAULT_COUNTRY_CODE = "47";
    /** Installed versions below this one must be updated. */
    private static final int MINIMUM_VERSION_CODE = 1;

    /**
     * Computed once when the module is built, from the static base URL and club slug. The DMP
     * endpoint and the offers, articles, shops and opening-hours configs take this root; identity
     * and rewards get the base URL and slug separately.
     */
    private final String apiRoot = new ApiUrlBuilder(AppModule.apiBaseUrl(), AppModule.API_CLUB).build();
    /**
     * One instance per module, handed to both the identity and the rewards config.
     */
    private final AuthenticationNavigatorFactory guestNavigatorFactory = new DefaultStateNavigatorFactory();

    /**
     * The default parser instance; DaggerAppComponent passes the one it gets here to the session
     * storage, the identity config and the refresh-token manager.
     */
    @Provides
    public MsisdnParser provideMsisdnParser() {
        return MsisdnParserImpl.getDefaultInstance();
    }

    /**
     * Session storage from IdentityHelper, built on the app context and the shared parser; the
     * offers and rewards configs read sessions from this same provider.
     */
    @Provides
    public SessionProvider provideSessionProvider(Context context, MsisdnParser msisdnParser) {
        return IdentityHelper.createSessionStorage(context, msisdnParser);
    }

    /**
     * The post-authentication step is a NavigationMenuListener bound to the app state store.
     */
    @Provides
    public PostAuthenticationOperation providePostAuthenticationOperation(AppStateStore appStateStore) {
        return new NavigationMenuListener(appStateStore);
    }

    /**
     * A method reference bound to the given store, so running the operation calls setGuestMenu on
     * that store; each call of this method makes a new reference.
     */
    @Provides
    public PostLogoutOperation providePostLogoutOperation(AppStateStore appStateStore) {
        return appStateStore::setGuestMenu;
    }

    /**
     * The path is appended to apiRoot with no separator added, so the endpoint joins correctly
     * only when apiRoot ends in a slash.
     */
    @Provides
    public DmpTrackerConfig provideDmpTrackerConfig() {
        return new DmpTrackerConfig(apiRoot + "dmp/events");
    }

    /**
     * All values go in by position. The app fills the slug, client authorization, base URL,
     * tracker, refresh-token delegate, user-agent value and client. It also fills both navigator
     * factories, the country code, the parser and the post-authentication and post-logout
     * operations. It leaves the rest as null, false or number literals.
     */
    @Provides
    public IdentityConfig provideIdentityConfig(OkHttpClient client, RefreshTokenDelegate refreshTokenDelegate,
                                                UserAgentHeader userAgentHeader, MsisdnParser msisdnParser,
                                                DmpTracking tracking, PostAuthenticationOperation postAuthentication,
                                                PostLogoutOperation postLogout) {
        // Both masks set: every setting the app gives no value for takes the identity default.
        return new IdentityConfig(null, null, AppModule.API_CLUB, CLIENT_AUTHORIZATION, AppModule.apiBaseUrl(), "", "",
                new AccountTrackerImpl(tracking), refreshTokenDelegate, userAgentHeader.getValue(), client,
                NavigationFactory.INSTANCE, null, guestNavigatorFactory, null, false, false, null, false, null, false,
                false, false, false, 0, 0, false, false, 0, null, DEFAULT_COUNTRY_CODE, null, false, false, false,
                msisdnParser, null, null, postAuthentication, null, postLogout, null, false, null, 0, false, false,
                null, -1, -1, null);
    }

    /**
     * Rewards gets the same slug, client authorization, base URL, guest navigator factory and
     * post-logout operation as identity, and the same session provider as offers.
     */
    @Provides
    public RewardsConfig provideRewardsConfig(OkHttpClient client, RefreshTokenDelegate refreshTokenDelegate,
                                              UserAgentHeader userAgentHeader, SessionProvider sessionProvider,
                                              DmpTracking tracking, PostLogoutOperation postLogout) {
        return RewardsConfig.factory.newBuilder()
                .setAnalytics(new RewardsTrackerImpl(tracking))
                .setApiBaseUrl(AppModule.apiBaseUrl())
                .setSlug(AppModule.API_CLUB)
                .setClientAuthorization(CLIENT_AUTHORIZATION)
                .setGuestStateAuthenticationNavigatorFactory(guestNavigatorFactory)
                .setLevelTypeConfig(new LevelTypeConfig())
                .setMaximumPointsType(new MaximumPointsType())
                .setMainNavigationActivityDelegateFactory(NavigationFactory.INSTANCE)
                .setOkHttpClient(client)
                .setPostLogoutOperation(postLogout)
                .setRefreshTokenDelegate(refreshTokenDelegate)
                .setSessionProvider(sessionProvider)
                .setTranslatorApiBaseUrl("")
                .setTranslatorApiPublicToken("")
                .setUserAgentHeaderValue(userAgentHeader.getValue())
                .build();
    }

    /**
     * Offers gets the shared client, session provider and refresh-token delegate as they are;
     * OffersModule adds the authenticator and bearer header on its own copy of the client.
     * Collections are switched on.
     */
    @Provides
    public OffersConfig provideOffersConfig(OkHttpClient client, SessionProvider sessionProvider,
                                            RefreshTokenDelegate refreshTokenDelegate, DmpTracking tracking,
                                            NavigationDelegateFactory navigationFactory) {
        return new OffersConfig(apiRoot, client, sessionProvider, refreshTokenDelegate, new OfferTrackerImpl(tracking),
                navigationFactory, true);
    }

    /**
     * Articles, shops and opening hours all take apiRoot, the shared client and the injected
     * navigation factory; shops is the only one without a tracker.
     */
    @Provides
    public ArticlesComponent provideArticlesConfig(OkHttpClient client, DmpTracking tracking,
                                                   NavigationDelegateFactory navigationFactory) {
        return new ArticlesComponent(apiRoot, client, new ArticleTrackerImpl(tracking), navigationFactory);
    }

    @Provides
    public ShopsComponent provideShopsConfig(OkHttpClient client, NavigationDelegateFactory navigationFactory) {
        return new ShopsComponent(apiRoot, client, navigationFactory);
    }

    @Provides
    public OpeningHoursConfig provideOpeningHoursConfig(OkHttpClient client, DmpTracking tracking,
                                                        NavigationDelegateFactory navigationFactory) {
        return new OpeningHoursConfig(apiRoot, client, new OpeningHoursTrackerImpl(tracking), navigationFactory);
    }

    /**
     * Geofencing needs no client or URL, only its tracker and the navigation factory.
     */
    @Provides
    public GeofencingComponent provideGeofencingConfig(DmpTracking tracking, NavigationDelegateFactory navigationFactory) {
        return new GeofencingComponent(true, new GeofenceTrackerImpl(tracking), navigationFactory);
    }

    @Provides
    public WebConfig provideWebConfig(NavigationDelegateFactory navigationFactory) {
        return new WebConfig(navigationFactory);
    }

    /**
     * The welcome callback comes from AppModule in DaggerAppComponent.
     */
    @Provides
    public WelcomeConfig provideWelcomeConfig(WelcomeCallback callback) {
        return new WelcomeConfig(callback);
    }

    @Provides
    public VcsConfig provideVcsConfig() {
        return new VcsConfig(MINIMUM_VERSION_CODE);
    }

    /**
     * Universal links and Pusher take no settings from the app; their own defaults apply.
     */
    @Provides
    public UniversalLinksConfig provideUniversalLinksConfig() {
        return new UniversalLinksConfig();
    }

    @Provides
    public PusherConfig providePusherConfig() {
        return new PusherConfig();
    }
}
