/*
 * Read-only face of the application graph: getters for the shared HTTP client, session provider,
 * app state store, analytics and language provider, plus each component's configuration object.
 * DaggerAppComponent returns a stored instance from every getter, so repeated calls are cheap and
 * give the same object.
 */
package no.dravanor.loyaltyapp.app.di.components;

import app.res.OffersConfig;
import lib.loyalty.core.components.config.language.LanguageProvider;
import no.dravanor.loyaltyapp.app.Analytics;
import no.dravanor.loyaltyapp.app.AppStateStore;
import no.dravanor.loyaltyapp.components.articles.ArticlesComponent;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation;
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
 * The application graph (AppModule and ConfigModule); one per process, set on App.
 */
public interface AppComponent {
    SessionProvider getSessionProvider();

    PostAuthenticationOperation getPostAuthenticationOperation();

    OkHttpClient getOkHttpClient();

    /**
     * Returns a LanguageProvider, whose getLocale gives the language tag.
     */
    LanguageProvider getLocaleProvider();

    Analytics getAnalytics();

    AppStateStore getAppStateStore();

    PusherConfig getPusherConfig();

    RewardsConfig getRewardsConfig();

    IdentityConfig getIdentityConfig();

    /**
     * The shops, geofencing and articles getters return the component objects ConfigModule builds,
     * under Config names.
     */
    ShopsComponent getShopsConfig();

    GeofencingComponent getGeofencingConfig();

    WelcomeConfig getWelcomeConfig();

    OpeningHoursConfig getOpeningHoursConfig();

    ArticlesComponent getArticlesConfig();

    UniversalLinksConfig getUniversalLinksConfig();

    VcsConfig getVcsConfig();

    /**
     * OffersModule turns this config into the offers API client.
     */
    OffersConfig getOffersConfig();

    WebConfig getWebConfig();
}
