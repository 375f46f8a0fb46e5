/*
 * Android application class that builds the dependency graph at startup and then sets up app-wide
 * libraries in order. It also serves as the config provider for many feature components, and every
 * getter is answered from that one stored AppComponent. onCreate must finish
 * AppInitializer.initialize before anything reads the component. syncIdentity, the Picasso
 * downloader and all config getters depend on it and fail with NullPointerException if it is still
 * null.
 */
package no.dravanor.loyaltyapp.app;

import static java.util.Objects.requireNonNull;

import android.content.res.Configuration;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.jakewharton.picasso.OkHttp3Downloader;
import com.placewise.loyaltyapp.ridge_hill.R;
import com.squareup.picasso.Picasso;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.components.articles.ArticlesComponent;
import no.dravanor.loyaltyapp.components.articles.ArticlesConfigProvider;
import no.dravanor.loyaltyapp.components.core.common.ConfigurationUpdater;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingComponent;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingConfigProvider;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingRequirement;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.IdentityConfigProvider;
import no.dravanor.loyaltyapp.components.identity.LoginRequirement;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import app.res.OffersConfig;
import no.dravanor.loyaltyapp.components.offers.OffersConfigProvider;
import no.dravanor.loyaltyapp.components.offers.OffersInitializer;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfig;
import no.dravanor.loyaltyapp.components.opening_hours.OpeningHoursConfigProvider;
import no.dravanor.loyaltyapp.components.pusher.PusherApplication;
import no.dravanor.loyaltyapp.components.pusher.PusherConfig;
import no.dravanor.loyaltyapp.components.pusher.RxPusher;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfigProvider;
import no.dravanor.loyaltyapp.components.shops.ShopsComponent;
import no.dravanor.loyaltyapp.components.shops.ShopsConfigProvider;
import no.dravanor.loyaltyapp.components.universal_links.UniversalLinksConfig;
import no.dravanor.loyaltyapp.components.universal_links.UniversalLinksConfigProvider;
import no.dravanor.loyaltyapp.components.vcs.VcsConfig;
import no.dravanor.loyaltyapp.components.vcs.VcsConfigProvider;
import no.dravanor.loyaltyapp.components.vcs.VcsRequirement;
import no.dravanor.loyaltyapp.components.web.WebConfig;
import no.dravanor.loyaltyapp.components.web.WebConfigProvider;
import no.dravanor.loyaltyapp.components.welcome.ConfigProvider;
import no.dravanor.loyaltyapp.components.welcome.WelcomeConfig;

public final class App extends MultiDexApplication implements ArticlesConfigProvider,
  OffersConfigProvider,
  UniversalLinksConfigProvider,
  IdentityConfigProvider,
  OpeningHoursConfigProvider,
  ShopsConfigProvider,
  ConfigProvider,
  RewardsConfigProvider,
  PusherApplication,
  WebConfigProvider,
  VcsConfigProvider,
        GeofencingConfigProvider {
  /**
   * Written exactly once through setComponent during onCreate and only read afterwards. It stays
   * null until AppInitializer runs.
   */
  private AppComponent component;

  @Override
  public void onCreate() {
    super.onCreate();

    // Must come first, because it calls setComponent. Every later step that reaches the component,
    // such as syncIdentity and the Picasso client, depends on it.
    AppInitializer.initialize(this);

    // Runs again from onConfigurationChanged, so the application-level configuration is refreshed
    // both at start and on every change.
    ConfigurationUpdater.update(this, ConfigurationUpdater.Mode.APPLICATION);

    // Registers a Calligraphy interceptor with ViewPump. Inflated views then get the font from
    // R.string.font_path by default, or the one set through the fontPath attribute.
    ViewPump.Builder builder = ViewPump.builder();
    builder.addInterceptor(new CalligraphyInterceptor(new CalligraphyConfig.Builder()
        .setDefaultFontPath(getString(R.string.font_path))
        .setFontAttrId(R.attr.fontPath)
        .build()));
    ViewPump.init(builder.build());

    RxPusher.Companion.init(this);

    VcsRequirement.init(this);

    LoginRequirement.init(this);

    // Runs after the component exists and after VcsRequirement and LoginRequirement are
    // initialised. This lets a session restored from a previous run go through the same
    // post-authentication step as a fresh login.
    syncIdentity();

    AppEventsLogger.activateApp(this);

    OffersInitializer.INSTANCE.init(this);

    // Picasso's global instance downloads through the component's shared OkHttpClient. Image
    // requests therefore use the same client configuration as the rest of the app.
    // setSingletonInstance may only be called once per process.
    Picasso.setSingletonInstance(new Picasso.Builder(this)
        .downloader(new OkHttp3Downloader(getComponent().getOkHttpClient()))
        .build());

    GeofencingRequirement.INSTANCE.init(this);
  }

  private void syncIdentity() {
    // Both null checks let this return quietly when there is no component, no session provider or
    // no current session. Only a non-null session triggers onAuthenticated.
    SessionProvider sessionProvider = component == null ? null : component.getSessionProvider();
    Session session = sessionProvider == null
        ? null
        : sessionProvider.currentSession();

    if (session != null) {
      requireNonNull(component).getPostAuthenticationOperation()
          .onAuthenticated(session);
    }
  }

  /**
   * Throws NullPointerException if called before AppInitializer has set the component, for example
   * from code that runs before onCreate.
   */
  public AppComponent getComponent() {
    return requireNonNull(component);
  }

  @Override
  public PusherConfig getPusherConfig() {
    return requireNonNull(component)
        .getPusherConfig();
  }

  /**
   * A second call throws instead of replacing the graph. This keeps the single AppComponent, and
   * the objects it hands out, fixed for the life of the process.
   */
  public final void setComponent(final AppComponent component) {
    if (this.component != null) {
      throw new RuntimeException("application component already initialized!");
    }

    this.component = component;
  }

  @Override
  public RewardsConfig getRewardsConfig() {
    return requireNonNull(component)
        .getRewardsConfig();
  }

  @Override
  public IdentityConfig getIdentityConfig() {
    return requireNonNull(component)
        .getIdentityConfig();
  }

  @Override
  public ShopsComponent getShopsConfig() {
    return requireNonNull(component)
        .getShopsConfig();
  }

  @Override
  public GeofencingComponent getGeofencingConfig() {
    return requireNonNull(component)
            .getGeofencingConfig();
  }

  @Override
  public WelcomeConfig getWelcomeConfig() {
    return requireNonNull(component)
        .getWelcomeConfig();
  }

  @Override
  public OpeningHoursConfig getOpeningHoursConfig() {
    return requireNonNull(component)
        .getOpeningHoursConfig();
  }

  @Override
  public ArticlesComponent getArticlesConfig() {
    return requireNonNull(component)
        .getArticlesConfig();
  }

  @Override
  public UniversalLinksConfig getUniversalLinksConfig() {
    return requireNonNull(component)
        .getUniversalLinksConfig();
  }

  @Override
  public VcsConfig getVcsConfig() {
    return requireNonNull(component)
        .getVcsConfig();
  }

  @Override
  public OffersConfig getOffersConfig() {
    return requireNonNull(component)
        .getOffersConfig();
  }

  @Override
  public WebConfig getWebConfig() {
    return requireNonNull(component)
        .getWebConfig();
  }

  /**
   * The superclass is called first, then the same update as at startup is reapplied with the new
   * configuration in place.
   */
  @Override
  public void onConfigurationChanged(final Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    ConfigurationUpdater.update(this, ConfigurationUpdater.Mode.APPLICATION);
  }
}
