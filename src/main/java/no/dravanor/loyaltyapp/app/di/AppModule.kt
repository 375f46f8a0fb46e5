/*
 * Dagger module for app-wide singletons: the App and its Context, a lenient Gson, a fixed "en"
 * language, the navigation factory, the app state store, and the networking and analytics objects.
 * The OkHttpClient is passed in from outside and reused both as a binding and as the client for
 * the Retrofit refresh-token API. That API in turn feeds OAuthTokenAuthenticator, which is bound
 * as RefreshTokenDelegate. With @Singleton, each provider runs at most once per component, so
 * these instances are shared by every injection site.
 */
package no.dravanor.loyaltyapp.app.di

import android.content.Context
import android.content.pm.PackageManager
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory
import lib.loyalty.core.components.config.language.FixedLanguageProvider
import lib.loyalty.core.components.config.language.LanguageProvider
import lib.loyalty.core.components.welcome.callback.WelcomeCallback
import no.dravanor.loyaltyapp.app.Analytics
import no.dravanor.loyaltyapp.app.App
import no.dravanor.loyaltyapp.app.AppStateStore
import no.dravanor.loyaltyapp.app.oauth.OAuthTokenAuthenticator
import no.dravanor.loyaltyapp.app.oauth.RefreshTokenApi
import no.dravanor.loyaltyapp.app.oauth.UserAgentHeader
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerConfig
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking
import no.dravanor.loyaltyapp.components.identity.IdentityHelper
import no.dravanor.loyaltyapp.components.identity.api.ApiUrlBuilder
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule(
    private val application: App,
    private val okHttpClient: OkHttpClient
) {
    @Provides @Singleton fun provideApp() = application
    @Provides @Singleton fun provideContext(): Context = application

    @Provides @Singleton
    fun provideWelcomeCallback(application: App) = WelcomeCallback { GettingStartedPrefs.markGettingStartedSeen(application) }

    @Provides @Singleton
    fun provideGson(): Gson {
        val gsonBuilder = GsonBuilder()
        // Lenient parsing lets Gson accept JSON that strict mode rejects, such as unquoted names
        // or single-quoted strings.
        gsonBuilder.setLenient()
        return gsonBuilder.create()
    }

    @Provides @Singleton
    fun provideLanguage(): LanguageProvider = FixedLanguageProvider("en")

    /**
     * Binds the NavigationFactory object itself, so every request gets that one instance.
     */
    @Provides @Singleton fun provideNavigationFactory(): NavigationDelegateFactory = NavigationFactory

    @Singleton @Provides
    fun provideAppStore(sessionProvider: SessionProvider): AppStateStore {
        return AppStateStore(sessionProvider)
    }

    /**
     * Returns the client given to the constructor; this module never builds its own.
     */
    @Provides @Singleton
    fun provideOkHttpClient() = okHttpClient

    @Provides @Singleton
    fun provideRefreshTokenApi(client: OkHttpClient, gson: Gson): RefreshTokenApi {
        return Retrofit.Builder()
            .baseUrl(ApiUrlBuilder(apiBaseUrl(), API_CLUB).build())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            .build()
            .create(RefreshTokenApi::class.java)
    }

    @Provides @Singleton
    fun provideTokenSessionManager(
        refreshTokenApi: RefreshTokenApi,
        context: Context,
        msisdnParser: MsisdnParser,
        userAgentHeader: UserAgentHeader
    ): RefreshTokenDelegate {
        // Session storage comes from IdentityHelper.createSessionStorage rather than from the
        // graph.
        return OAuthTokenAuthenticator(refreshTokenApi, IdentityHelper.createSessionStorage(context, msisdnParser), userAgentHeader)
    }

    @Provides @Singleton
    fun provideAnalytics(tracker: DmpTracking): Analytics {
        return Analytics(tracker)
    }

    @Provides @Singleton
    fun provideDmpTracker(context: Context, config: DmpTrackerConfig): DmpTracking {
        return DmpTracker.getInstance(context, config)
    }

    @Provides @Singleton
    fun provideUserAgentHeader(context: Context): UserAgentHeader {
        return try {
            // Looks up this app's own package with flags 0. If that lookup fails, the header is
            // built with null instead of failing the graph.
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            UserAgentHeader(packageInfo)
        } catch (err: PackageManager.NameNotFoundException) {
            err.printStackTrace()
            UserAgentHeader(null)
        }
    }

    companion object {
        /**
         * Passed with apiBaseUrl() to ApiUrlBuilder to build the refresh-token base URL.
         */
        const val API_CLUB = "demo-tenant"

        /** The loyalty API base URL: the system property loyalty.api.url, else the production API. */
        @JvmStatic
        fun apiBaseUrl(): String = System.getProperty("loyalty.api.url", "https://api.loyalty.example/api")
    }
}
