/*
 * Implements RewardsConfig as an immutable value together with the builder that creates it. The
 * builder collects the fifteen properties in mutable fields, each setter rejecting null, and build
 * refuses to continue while any property is still unset before passing all of them to the private
 * constructor. The resulting value stores each reference in a final field, answers the getters
 * from those fields, and defines equals, hashCode and toString over all fifteen in the same fixed
 * order. Both classes are package-private, so code outside the package reaches them only through
 * RewardsConfig.factory.newBuilder().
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
 * Final with a private constructor, so the nested builder's build method is the only shown way to
 * create one; since build rejects unset properties and setters reject null, every field of an
 * instance is non-null.
 */
final class RewardsConfigValue extends RewardsConfig {
    /**
     * Assigned once in the constructor and never reassigned; the objects they point to are shared
     * with whoever handed them to the builder, so changes made to those objects show through this
     * config.
     */
    private final MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory;
    private final OkHttpClient okHttpClient;
    private final String apiBaseUrl;
    private final String slug;
    private final SessionProvider sessionProvider;
    private final String clientAuthorization;
    private final String userAgentHeaderValue;
    private final String translatorApiPublicToken;
    private final String translatorApiBaseUrl;
    private final LevelTypeConfig levelTypeConfig;
    private final MaximumPointsType maximumPointsType;
    private final PostLogoutOperation postLogoutOperation;
    private final RefreshTokenDelegate refreshTokenDelegate;
    private final AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
    private final RewardsTracker analytics;


    /**
     * Each getter returns the stored reference as is, with no copy and no default.
     */
    @Override
    public RewardsTracker getAnalytics() {
        return this.analytics;
    }


    @Override
    public String getApiBaseUrl() {
        return this.apiBaseUrl;
    }


    @Override
    public String getClientAuthorization() {
        return this.clientAuthorization;
    }


    @Override
    public AuthenticationNavigatorFactory getGuestStateAuthenticationNavigatorFactory() {
        return this.guestStateAuthenticationNavigatorFactory;
    }


    @Override
    public LevelTypeConfig getLevelTypeConfig() {
        return this.levelTypeConfig;
    }


    @Override
    public MainNavigationActivityDelegateFactory getMainNavigationActivityDelegateFactory() {
        return this.mainNavigationActivityDelegateFactory;
    }


    @Override
    public MaximumPointsType getMaximumPointsType() {
        return this.maximumPointsType;
    }


    @Override
    public OkHttpClient getOkHttpClient() {
        return this.okHttpClient;
    }


    @Override
    public PostLogoutOperation getPostLogoutOperation() {
        return this.postLogoutOperation;
    }


    @Override
    public RefreshTokenDelegate getRefreshTokenDelegate() {
        return this.refreshTokenDelegate;
    }


    @Override
    public SessionProvider getSessionProvider() {
        return this.sessionProvider;
    }


    @Override
    public String getSlug() {
        return this.slug;
    }


    @Override
    public String getTranslatorApiBaseUrl() {
        return this.translatorApiBaseUrl;
    }


    @Override
    public String getTranslatorApiPublicToken() {
        return this.translatorApiPublicToken;
    }


    @Override
    public String getUserAgentHeaderValue() {
        return this.userAgentHeaderValue;
    }

    /**
     * Parameters follow the field declaration order, and build passes its values in that same
     * order, so reordering parameters here means reordering that call too; no checks happen here
     * because build has already made them.
     */
    private RewardsConfigValue(MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory, OkHttpClient okHttpClient, String apiBaseUrl, String slug, SessionProvider sessionProvider, String clientAuthorization, String userAgentHeaderValue, String translatorApiPublicToken, String translatorApiBaseUrl, LevelTypeConfig levelTypeConfig, MaximumPointsType maximumPointsType, PostLogoutOperation postLogoutOperation, RefreshTokenDelegate refreshTokenDelegate, AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory, RewardsTracker analytics) {
        this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
        this.okHttpClient = okHttpClient;
        this.apiBaseUrl = apiBaseUrl;
        this.slug = slug;
        this.sessionProvider = sessionProvider;
        this.clientAuthorization = clientAuthorization;
        this.userAgentHeaderValue = userAgentHeaderValue;
        this.translatorApiPublicToken = translatorApiPublicToken;
        this.translatorApiBaseUrl = translatorApiBaseUrl;
        this.levelTypeConfig = levelTypeConfig;
        this.maximumPointsType = maximumPointsType;
        this.postLogoutOperation = postLogoutOperation;
        this.refreshTokenDelegate = refreshTokenDelegate;
        this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
        this.analytics = analytics;
    }


    @Override
    public String toString() {
        // Lists every property in declaration order inside a Config{...} wrapper using each
        // object's own toString; for example a slug of demo appears as slug=demo, without quotes.
        return "Config{mainNavigationActivityDelegateFactory=" + this.mainNavigationActivityDelegateFactory + ", okHttpClient=" + this.okHttpClient + ", apiBaseUrl=" + this.apiBaseUrl + ", slug=" + this.slug + ", sessionProvider=" + this.sessionProvider + ", clientAuthorization=" + this.clientAuthorization + ", userAgentHeaderValue=" + this.userAgentHeaderValue + ", translatorApiPublicToken=" + this.translatorApiPublicToken + ", translatorApiBaseUrl=" + this.translatorApiBaseUrl + ", levelTypeConfig=" + this.levelTypeConfig + ", maximumPointsType=" + this.maximumPointsType + ", postLogoutOperation=" + this.postLogoutOperation + ", refreshTokenDelegate=" + this.refreshTokenDelegate + ", guestStateAuthenticationNavigatorFactory=" + this.guestStateAuthenticationNavigatorFactory + ", analytics=" + this.analytics + "}";
    }


    /**
     * Accepts any RewardsConfig, not only this class, and reads the other side through its
     * getters, so a different subclass with equal property values compares equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RewardsConfig) {
            RewardsConfig that = (RewardsConfig) o;
            // Compares all fifteen properties in field order and stops at the first mismatch; the
            // fields on this side are non-null for any built instance, so these calls do not throw
            // on them.
            return this.mainNavigationActivityDelegateFactory.equals(that.getMainNavigationActivityDelegateFactory()) && this.okHttpClient.equals(that.getOkHttpClient()) && this.apiBaseUrl.equals(that.getApiBaseUrl()) && this.slug.equals(that.getSlug()) && this.sessionProvider.equals(that.getSessionProvider()) && this.clientAuthorization.equals(that.getClientAuthorization()) && this.userAgentHeaderValue.equals(that.getUserAgentHeaderValue()) && this.translatorApiPublicToken.equals(that.getTranslatorApiPublicToken()) && this.translatorApiBaseUrl.equals(that.getTranslatorApiBaseUrl()) && this.levelTypeConfig.equals(that.getLevelTypeConfig()) && this.maximumPointsType.equals(that.getMaximumPointsType()) && this.postLogoutOperation.equals(that.getPostLogoutOperation()) && this.refreshTokenDelegate.equals(that.getRefreshTokenDelegate()) && this.guestStateAuthenticationNavigatorFactory.equals(that.getGuestStateAuthenticationNavigatorFactory()) && this.analytics.equals(that.getAnalytics());
        }
        // Reached for null and for any object that is not a RewardsConfig.
        return false;
    }


    @Override
    public int hashCode() {
        // Folds the property hashes in the same order as equals: start with 1000003 XOR the first
        // hash, then for each later property multiply by 1000003 and XOR in its hash, with no
        // multiply after the last. Because * binds tighter than ^, (1000003 ^ h1) * 1000003 ^ h2
        // means ((1000003 ^ h1) * 1000003) ^ h2. If the first hash were 0 the start is 1000003,
        // and the next multiply, about 10^12, already overflows int and wraps silently. Configs
        // equal by equals give equal results because the same hashes enter in the same order.
        return ((((((((((((((1000003 ^ this.mainNavigationActivityDelegateFactory.hashCode()) * 1000003 ^ this.okHttpClient.hashCode()) * 1000003 ^ this.apiBaseUrl.hashCode()) * 1000003 ^ this.slug.hashCode()) * 1000003 ^ this.sessionProvider.hashCode()) * 1000003 ^ this.clientAuthorization.hashCode()) * 1000003 ^ this.userAgentHeaderValue.hashCode()) * 1000003 ^ this.translatorApiPublicToken.hashCode()) * 1000003 ^ this.translatorApiBaseUrl.hashCode()) * 1000003 ^ this.levelTypeConfig.hashCode()) * 1000003 ^ this.maximumPointsType.hashCode()) * 1000003 ^ this.postLogoutOperation.hashCode()) * 1000003 ^ this.refreshTokenDelegate.hashCode()) * 1000003 ^ this.guestStateAuthenticationNavigatorFactory.hashCode()) * 1000003 ^ this.analytics.hashCode();
    }

    /**
     * Mutable and unsynchronized; it can be reused, each build creating a new value from whatever
     * is set at that moment, and later setter calls do not change configs already built.
     */
    static final class RewardsConfigValueBuilder extends RewardsConfig.RewardsConfigBuilder {
        /**
         * Start as null, which build treats as unset; no setter can store null, so a property once
         * set stays set.
         */
        private MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory;
        private OkHttpClient okHttpClient;
        private String apiBaseUrl;
        private String slug;
        private SessionProvider sessionProvider;
        private String clientAuthorization;
        private String userAgentHeaderValue;
        private String translatorApiPublicToken;
        private String translatorApiBaseUrl;
        private LevelTypeConfig levelTypeConfig;
        private MaximumPointsType maximumPointsType;
        private PostLogoutOperation postLogoutOperation;
        private RefreshTokenDelegate refreshTokenDelegate;
        private AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory;
        private RewardsTracker analytics;


        /**
         * Every setter follows this pattern: a null argument throws NullPointerException at once
         * with "Null " plus the property name and keeps the earlier value; otherwise the new value
         * overwrites any earlier one and the builder is returned for chaining.
         */
        @Override
        public RewardsConfig.RewardsConfigBuilder setAnalytics(RewardsTracker analytics) {
            if (analytics == null) {
                throw new NullPointerException("Null analytics");
            }
            this.analytics = analytics;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setApiBaseUrl(String apiBaseUrl) {
            // Only null is rejected; an empty or malformed URL string is stored unchanged.
            if (apiBaseUrl == null) {
                throw new NullPointerException("Null apiBaseUrl");
            }
            this.apiBaseUrl = apiBaseUrl;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setClientAuthorization(String clientAuthorization) {
            if (clientAuthorization == null) {
                throw new NullPointerException("Null clientAuthorization");
            }
            this.clientAuthorization = clientAuthorization;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setGuestStateAuthenticationNavigatorFactory(AuthenticationNavigatorFactory guestStateAuthenticationNavigatorFactory) {
            if (guestStateAuthenticationNavigatorFactory == null) {
                throw new NullPointerException("Null guestStateAuthenticationNavigatorFactory");
            }
            this.guestStateAuthenticationNavigatorFactory = guestStateAuthenticationNavigatorFactory;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setLevelTypeConfig(LevelTypeConfig levelTypeConfig) {
            if (levelTypeConfig == null) {
                throw new NullPointerException("Null levelTypeConfig");
            }
            this.levelTypeConfig = levelTypeConfig;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setMainNavigationActivityDelegateFactory(MainNavigationActivityDelegateFactory mainNavigationActivityDelegateFactory) {
            if (mainNavigationActivityDelegateFactory == null) {
                throw new NullPointerException("Null mainNavigationActivityDelegateFactory");
            }
            this.mainNavigationActivityDelegateFactory = mainNavigationActivityDelegateFactory;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setMaximumPointsType(MaximumPointsType maximumPointsType) {
            if (maximumPointsType == null) {
                throw new NullPointerException("Null maximumPointsType");
            }
            this.maximumPointsType = maximumPointsType;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            // The client is kept by reference, so the built config and any other holder share one
            // OkHttpClient instance.
            if (okHttpClient == null) {
                throw new NullPointerException("Null okHttpClient");
            }
            this.okHttpClient = okHttpClient;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setPostLogoutOperation(PostLogoutOperation postLogoutOperation) {
            if (postLogoutOperation == null) {
                throw new NullPointerException("Null postLogoutOperation");
            }
            this.postLogoutOperation = postLogoutOperation;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setRefreshTokenDelegate(RefreshTokenDelegate refreshTokenDelegate) {
            if (refreshTokenDelegate == null) {
                throw new NullPointerException("Null refreshTokenDelegate");
            }
            this.refreshTokenDelegate = refreshTokenDelegate;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setSessionProvider(SessionProvider sessionProvider) {
            if (sessionProvider == null) {
                throw new NullPointerException("Null sessionProvider");
            }
            this.sessionProvider = sessionProvider;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setSlug(String slug) {
            // As with the other String properties, an empty slug passes this check and build
            // accepts it.
            if (slug == null) {
                throw new NullPointerException("Null slug");
            }
            this.slug = slug;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setTranslatorApiBaseUrl(String translatorApiBaseUrl) {
            if (translatorApiBaseUrl == null) {
                throw new NullPointerException("Null translatorApiBaseUrl");
            }
            this.translatorApiBaseUrl = translatorApiBaseUrl;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setTranslatorApiPublicToken(String translatorApiPublicToken) {
            if (translatorApiPublicToken == null) {
                throw new NullPointerException("Null translatorApiPublicToken");
            }
            this.translatorApiPublicToken = translatorApiPublicToken;
            return this;
        }


        @Override
        public RewardsConfig.RewardsConfigBuilder setUserAgentHeaderValue(String userAgentHeaderValue) {
            // The value is stored verbatim; neither this setter nor build trims or checks its
            // format.
            if (userAgentHeaderValue == null) {
                throw new NullPointerException("Null userAgentHeaderValue");
            }
            this.userAgentHeaderValue = userAgentHeaderValue;
            return this;
        }


        /**
         * Checks every property instead of stopping at the first gap, so one failure reports all
         * missing names together.
         */
        @Override
        public RewardsConfig build() {
            // Each unset property appends a space and its name in field order; if only slug and
            // analytics were unset, missing becomes " slug analytics" and the message reads
            // "Missing required properties: slug analytics".
            String missing = "";
            if (this.mainNavigationActivityDelegateFactory == null) {
                missing = missing + " mainNavigationActivityDelegateFactory";
            }
            if (this.okHttpClient == null) {
                missing = missing + " okHttpClient";
            }
            if (this.apiBaseUrl == null) {
                missing = missing + " apiBaseUrl";
            }
            if (this.slug == null) {
                missing = missing + " slug";
            }
            if (this.sessionProvider == null) {
                missing = missing + " sessionProvider";
            }
            if (this.clientAuthorization == null) {
                missing = missing + " clientAuthorization";
            }
            if (this.userAgentHeaderValue == null) {
                missing = missing + " userAgentHeaderValue";
            }
            if (this.translatorApiPublicToken == null) {
                missing = missing + " translatorApiPublicToken";
            }
            if (this.translatorApiBaseUrl == null) {
                missing = missing + " translatorApiBaseUrl";
            }
            if (this.levelTypeConfig == null) {
                missing = missing + " levelTypeConfig";
            }
            if (this.maximumPointsType == null) {
                missing = missing + " maximumPointsType";
            }
            if (this.postLogoutOperation == null) {
                missing = missing + " postLogoutOperation";
            }
            if (this.refreshTokenDelegate == null) {
                missing = missing + " refreshTokenDelegate";
            }
            if (this.guestStateAuthenticationNavigatorFactory == null) {
                missing = missing + " guestStateAuthenticationNavigatorFactory";
            }
            if (this.analytics == null) {
                missing = missing + " analytics";
            }
            // The builder is left unchanged when this throws, so the caller can set the remaining
            // properties and call build again.
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Argument order must match the constructor's parameter order; every value is non-null
            // by this point.
            return new RewardsConfigValue(this.mainNavigationActivityDelegateFactory, this.okHttpClient, this.apiBaseUrl, this.slug, this.sessionProvider, this.clientAuthorization, this.userAgentHeaderValue, this.translatorApiPublicToken, this.translatorApiBaseUrl, this.levelTypeConfig, this.maximumPointsType, this.postLogoutOperation, this.refreshTokenDelegate, this.guestStateAuthenticationNavigatorFactory, this.analytics);
        }

        /**
         * Package-private, so only code in this package, such as
         * RewardsConfig.Companion.newBuilder, can create a builder; every field begins null.
         */
        RewardsConfigValueBuilder() {
        }


    }
}
