/*
 * Hands out the rewards config and builds the rewards API client from it. Each provideRewardsApi
 * call derives a new OkHttpClient from the configured one, with the refresh delegate as
 * authenticator and an interceptor that sets headers. It wraps that client in a Retrofit client
 * whose calls are subscribed on an IO thread.
 */
package no.dravanor.loyaltyapp.components.rewards.di.modules;

import no.dravanor.loyaltyapp.components.identity.api.ApiUrlBuilder;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.schedulers.Schedulers;

/**
 * The rewards configuration and the API client built from it: the member's session token,
 * the app's User-Agent and the refresh delegate for answers of 401.
 */
public class RewardsModule {
    private final RewardsConfig config;

    public RewardsModule(RewardsConfig config) {
        this.config = config;
    }

    public RewardsConfig provideRewardsConfig() {
        return config;
    }

    public RewardsApi provideRewardsApi() {
        // newBuilder keeps the configured client's settings and shares its connection pool without
        // changing that client; OkHttp calls the authenticator when an answer is 401.
        OkHttpClient client = config.getOkHttpClient().newBuilder()
                .authenticator(config.getRefreshTokenDelegate())
                .addInterceptor(chain -> {
                    Request.Builder request = chain.request().newBuilder();
                    if (config.getUserAgentHeaderValue() != null) {
                        request.header("User-Agent", config.getUserAgentHeaderValue());
                    }
                    // The session is read on every request, so a token that changed after this
                    // client was built is still the one sent; with no session the request goes out
                    // without Authorization.
                    Session session = config.getSessionProvider().currentSession();
                    if (session != null) {
                        request.header("Authorization", "Bearer " + session.getAccessToken());
                    }
                    return chain.proceed(request.build());
                })
                .build();
        return new Retrofit.Builder()
                .baseUrl(new ApiUrlBuilder(config.getApiBaseUrl(), config.getSlug()).build())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(RewardsApi.class);
    }
}
