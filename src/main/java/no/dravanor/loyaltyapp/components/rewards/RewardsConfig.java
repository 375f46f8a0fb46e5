/*
 * Declares the configuration contract for the rewards component: fifteen read-only properties
 * covering HTTP access, session and authentication hooks, navigation, level and points settings,
 * translator endpoints and analytics. A caller gets a builder through the static factory field,
 * supplies values through chained setters, and calls build to receive a RewardsConfig. newBuilder
 * returns the package-private RewardsConfigValue builder, so code outside this package works only
 * with these abstract types and never names the implementation.
 */
package no.dravanor.loyaltyapp.components.rewards;

import app.analytics.api.RewardsTracker;
import shared.loyalty.app.components.navigation.main.delegate.MainNavigationActivityDelegateFactory;
import okhttp3.OkHttpClient;
import no.dravanor.loyaltyapp.components.identity.contracts.AuthenticationNavigatorFactory;
import no.dravanor.loyaltyapp.components.identity.contracts.PostLogoutOperation;
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.tools.LevelTypeConfig;
import no.dravanor.loyaltyapp.components.rewards.tools.MaximumPointsType;

/**
 * Consumers read settings only through these getters; the shown implementation answers each from a
 * final field filled once by its builder.
 */
public abstract class RewardsConfig {
    /**
     * Shared entry point for creating builders; Companion has a private constructor and the shown
     * code creates no other instance.
     */
    public static final Companion factory = new Companion();


    public abstract RewardsTracker getAnalytics();


    public abstract String getApiBaseUrl();


    public abstract String getClientAuthorization();


    public abstract AuthenticationNavigatorFactory getGuestStateAuthenticationNavigatorFactory();


    public abstract LevelTypeConfig getLevelTypeConfig();


    public abstract MainNavigationActivityDelegateFactory getMainNavigationActivityDelegateFactory();


    public abstract MaximumPointsType getMaximumPointsType();


    public abstract OkHttpClient getOkHttpClient();


    public abstract PostLogoutOperation getPostLogoutOperation();


    public abstract RefreshTokenDelegate getRefreshTokenDelegate();


    public abstract SessionProvider getSessionProvider();


    public abstract String getSlug();


    public abstract String getTranslatorApiBaseUrl();


    public abstract String getTranslatorApiPublicToken();


    public abstract String getUserAgentHeaderValue();

    /**
     * Every setter returns a builder so calls can be chained in any order; which properties build
     * requires, and what it does with null, is left to the implementation.
     */
    public static abstract class RewardsConfigBuilder {
        public abstract RewardsConfig build();


        public abstract RewardsConfigBuilder setAnalytics(RewardsTracker analytics);


        public abstract RewardsConfigBuilder setApiBaseUrl(String apiBaseUrl);


        public abstract RewardsConfigBuilder setClientAuthorization(String clientAuthorization);


        public abstract RewardsConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory);


        public abstract RewardsConfigBuilder setLevelTypeConfig(LevelTypeConfig levelTypeConfig);


        public abstract RewardsConfigBuilder setMainNavigationActivityDelegateFactory(MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory);


        public abstract RewardsConfigBuilder setMaximumPointsType(MaximumPointsType maximumPointsType);


        public abstract RewardsConfigBuilder setOkHttpClient(OkHttpClient okHttpClient);


        public abstract RewardsConfigBuilder setPostLogoutOperation(PostLogoutOperation postLogoutOperation);


        public abstract RewardsConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate);


        public abstract RewardsConfigBuilder setSessionProvider(SessionProvider sessionProvider);


        public abstract RewardsConfigBuilder setSlug(String slug);


        public abstract RewardsConfigBuilder setTranslatorApiBaseUrl(String translatorApiBaseUrl);


        public abstract RewardsConfigBuilder setTranslatorApiPublicToken(String translatorApiPublicToken);


        public abstract RewardsConfigBuilder setUserAgentHeaderValue(String userAgentHeaderValue);
    }

    /**
     * Holds newBuilder so callers write RewardsConfig.factory.newBuilder() instead of naming the
     * package-private builder class.
     */
    public static final class Companion {
        private Companion() {
        }


        /**
         * Returns a fresh builder on each call, so separate callers never share builder state;
         * every property starts unset.
         */
        public final RewardsConfig.RewardsConfigBuilder newBuilder() {
            return new RewardsConfigValue.RewardsConfigValueBuilder();
        }
    }
}
