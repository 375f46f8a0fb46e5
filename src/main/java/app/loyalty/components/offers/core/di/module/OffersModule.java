/*
 * Creates one OffersApi per module and keeps it with the config and a single OffersFilterStore.
 * The HTTP client copies the config's OkHttpClient and adds the refresh-token delegate as its
 * authenticator. It also adds an interceptor that signs requests with the current session's access
 * token. Retrofit then parses JSON with Gson and runs calls on the RxJava io scheduler.
 */
package app.loyalty.components.offers.core.di.module;

import app.res.OffersConfig;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.offers.api.OffersApi;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterStore;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The app-lived part of the offers graph: config, API client and the filter store.
 */
public final class OffersModule {
    private final OffersConfig config;
    private final OffersApi api;
    private final OffersFilterStore filterStore = new OffersFilterStore();

    public OffersModule(OffersConfig config) {
        this.config = config;
        // newBuilder makes a separate client, so this authenticator and interceptor do not reach
        // the shared client the other components use.
        OkHttpClient client = config.getOkHttpClient().newBuilder()
                .authenticator(config.getRefreshTokenDelegate())
                .addInterceptor(chain -> {
                    // The session is read on every request, so a login after this module was built
                    // is picked up; with a null session the request goes out unchanged.
                    Session session = config.getSessionProvider().currentSession();
                    Request request = chain.request();
                    return chain.proceed(session == null ? request : request.newBuilder()
                            .header("Authorization", "Bearer " + session.getAccessToken()).build());
                })
                .build();
        api = new Retrofit.Builder()
                .baseUrl(config.getApiBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(OffersApi.class);
    }

    public OffersConfig getConfig() {
        return config;
    }

    public OffersApi getApi() {
        return api;
    }

    public OffersFilterStore getFilterStore() {
        return filterStore;
    }
}
