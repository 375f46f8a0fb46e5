/*
 * Runs App under Robolectric against the test server and checks three things. The app keeps its
 * own language through configuration changes. Each component config gets the expected API URL and
 * the shared objects of the AppComponent graph. A freshly created App picks up a stored session.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.analytics.impl.OfferTrackerImpl;
import app.analytics.impl.RewardsTrackerImpl;
import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.components.identity.IdentityConfig;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.pusher.RxPusher;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

public class AppTest extends AppTestBase {

    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    @Config(qualifiers = "nb")
    public void startAndConfigurationChangesKeepTheAppLanguage() {
        // The qualifier sets the device to nb, yet the app's resources report en.
        assertEquals("en", language(app()));
        Configuration norwegian = new Configuration(app().getResources().getConfiguration());
        norwegian.setLocale(new Locale("nb"));
        // Both the resources and the default Locale are switched to nb before
        // onConfigurationChanged, which is expected to put en back on both.
        app().getResources().updateConfiguration(norwegian, null);
        Locale.setDefault(new Locale("nb"));

        app().onConfigurationChanged(norwegian);
        assertEquals("en", language(app()));
        assertEquals("en", Locale.getDefault().getLanguage());
        // The pusher config handed to RxPusher is expected to be the very instance App returns.
        assertSame(app().getPusherConfig(), RxPusher.Companion.getConfig());
    }

    @Test
    public void everyConfigCarriesTheApiSettingAndItsTrackers() {
        // base is the /api URL that AppTestBase sets as a system property; root is the tenant path
        // under it, which the offers, articles, shops and opening-hours configs get.
        String base = System.getProperty("loyalty.api.url");
        String root = server.url("/api/demo-tenant/").toString();
        AppComponent graph = app().getComponent();
        IdentityConfig identity = app().getIdentityConfig();
        assertEquals(base, identity.getApiBaseUrl());
        assertEquals("demo-tenant", identity.getApiLoyaltyClub());
        // Identity and rewards must share the graph's post-authentication operation, refresh-token
        // delegate and session provider as the same instances.
        assertSame(graph.getPostAuthenticationOperation(), identity.getPostAuthenticationOperation());
        assertTrue(identity.getPostAuthenticationOperation() instanceof NavigationMenuListener);
        RewardsConfig rewards = app().getRewardsConfig();
        assertEquals(base, rewards.getApiBaseUrl());
        assertEquals("demo-tenant", rewards.getSlug());
        assertTrue(rewards.getAnalytics() instanceof RewardsTrackerImpl);
        assertSame(identity.getRefreshTokenDelegate(), rewards.getRefreshTokenDelegate());
        assertSame(graph.getSessionProvider(), rewards.getSessionProvider());
        assertEquals(root, app().getOffersConfig().getApiBaseUrl());
        assertTrue(app().getOffersConfig().getAnalytics() instanceof OfferTrackerImpl);
        assertEquals(root, app().getArticlesConfig().getApiBaseUrl());
        assertEquals(root, app().getShopsConfig().getApiBaseUrl());
        assertEquals(root, app().getOpeningHoursConfig().getApiBaseUrl());
        assertSame(graph.getOkHttpClient(), app().getOpeningHoursConfig().getOkHttpClient());
        assertTrue(app().getGeofencingConfig().isEnabled());
        assertEquals(1, app().getVcsConfig().getMinimumVersionCode());
        // These four configs are only checked for being set.
        for (Object config : new Object[] {app().getWebConfig().getNavigationDelegateFactory(),
                app().getWelcomeConfig().getCallback(), app().getUniversalLinksConfig(), app().getPusherConfig()}) {
            assertTrue(config != null);
        }
    }

    @Test
    public void storedSessionIsReplayedAtTheNextStart() throws Exception {
        SessionProvider sessions = app().getComponent().getSessionProvider();
        // Each test starts with no stored session.
        assertNull(sessions.currentSession());
        Session session = login(1, "+4791234567");
        assertEquals(session.getRefreshToken(), sessions.currentSession().getRefreshToken());
        assertEquals("+4791234567", sessions.currentSession().getIdentifier());

        // Picasso's singleton is cleared, as after each test, before a second App is created.
        resetPicasso();
        App restarted = new App();
        // Application.attach is not public, so the base context is attached by reflection before
        // onCreate, as the system does at start.
        ReflectionHelpers.callInstanceMethod(Application.class, restarted, "attach",
                ClassParameter.from(Context.class, app().getBaseContext()));
        restarted.onCreate();
        // The restarted App is expected to hand the stored session to RxPusher and to its own
        // session provider.
        assertEquals(session.getAccessToken(), RxPusher.Companion.getSession().getAccessToken());
        assertEquals(1, restarted.getComponent().getSessionProvider().currentSession().getMemberId());
    }
}
