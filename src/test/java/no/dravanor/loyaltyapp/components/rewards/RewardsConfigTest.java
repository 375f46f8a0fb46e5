package no.dravanor.loyaltyapp.components.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import app.analytics.api.RewardsTracker;

import java.lang.reflect.Proxy;

import no.dravanor.loyaltyapp.components.identity.contracts.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.contracts.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelTypeConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsType;
import okhttp3.OkHttpClient;
import org.junit.Test;
import shared.loyalty.app.components.navigation.main.delegate.MainNavigationActivityDelegateFactory;

/**
 * Checks RewardsConfig's builder. Values that are set must come back from the getters, configs
 * built from the same values must be equal and hash alike, and a null setter argument must throw.
 * A build() with properties left unset must name every missing property. One shared parts array
 * supplies the collaborators to every builder() call, so separate builds compare the very same
 * objects.
 */
public class RewardsConfigTest {
    /**
     * The interfaces get proxies from any(), while OkHttpClient, LevelTypeConfig and
     * MaximumPointsType are real instances. Reusing these exact objects in every builder is what
     * lets two separate builds compare equal.
     */
    private final Object[] parts = {any(MainNavigationActivityDelegateFactory.class), new OkHttpClient(),
            any(SessionProvider.class), new LevelTypeConfig(), new MaximumPointsType(), any(PostLogoutOperation.class),
            any(RefreshTokenDelegate.class), any(AuthenticationNavigatorFactory.class), any(RewardsTracker.class)};

    @SuppressWarnings("unchecked")
    private static <T> T any(Class<T> type) {
        // The proxy answers equals by reference and hashCode by identity hash, so a config that
        // includes it in its own equals and hashCode gets stable results. Every other method
        // returns null.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : null);
    }

    /**
     * Sets every required property, and only the slug varies. Two calls with the same slug
     * therefore give equal configs, and different slugs give unequal ones.
     */
    private RewardsConfig.RewardsConfigBuilder builder(String slug) {
        return RewardsConfig.factory.newBuilder()
                .setMainNavigationActivityDelegateFactory((MainNavigationActivityDelegateFactory) parts[0])
                .setOkHttpClient((OkHttpClient) parts[1]).setApiBaseUrl("http://api").setSlug(slug)
                .setSessionProvider((SessionProvider) parts[2]).setClientAuthorization("auth")
                .setUserAgentHeaderValue("ua").setTranslatorApiPublicToken("t").setTranslatorApiBaseUrl("http://tr")
                .setLevelTypeConfig((LevelTypeConfig) parts[3]).setMaximumPointsType((MaximumPointsType) parts[4])
                .setPostLogoutOperation((PostLogoutOperation) parts[5])
                .setRefreshTokenDelegate((RefreshTokenDelegate) parts[6])
                .setGuestStateAuthenticationNavigatorFactory((AuthenticationNavigatorFactory) parts[7])
                .setAnalytics((RewardsTracker) parts[8]);
    }

    @Test
    public void buildsEqualConfigsFromEqualValues() {
        RewardsConfig config = builder("club").build();
        assertEquals("club", config.getSlug());
        assertEquals("http://tr", config.getTranslatorApiBaseUrl());
        assertEquals(parts[7], config.getGuestStateAuthenticationNavigatorFactory());
        // Equality goes by value. A second build from the same parts and strings is equal and has
        // the same hash, while changing only the slug makes the configs unequal.
        assertEquals(builder("club").build(), config);
        assertEquals(builder("club").build().hashCode(), config.hashCode());
        assertNotEquals(builder("other").build(), config);
    }

    @Test
    public void rejectsNullAndListsEveryUnsetProperty() {
        // The null check fires in the setter itself, before build() is reached.
        assertThrows(NullPointerException.class, () -> RewardsConfig.factory.newBuilder().setSlug(null));
        // Only apiBaseUrl, analytics and okHttpClient are set here, so the message must name the
        // other twelve properties. The expected text fixes both which names appear and their
        // order, so adding or reordering a required property changes it.
        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> RewardsConfig.factory.newBuilder().setApiBaseUrl("x").setAnalytics((RewardsTracker) parts[8])
                        .setOkHttpClient(new OkHttpClient()).build());
        assertEquals("Missing required properties: mainNavigationActivityDelegateFactory slug sessionProvider"
                + " clientAuthorization userAgentHeaderValue translatorApiPublicToken translatorApiBaseUrl"
                + " levelTypeConfig maximumPointsType postLogoutOperation refreshTokenDelegate"
                + " guestStateAuthenticationNavigatorFactory", e.getMessage());
    }
}
