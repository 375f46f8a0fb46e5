/*
 * Declares the login endpoints for Retrofit and builds a client from IdentityConfig on each create
 * call. The configured OkHttp client gets the refresh-token authenticator and a header
 * interceptor, and answers are posted to the main looper. The send extension turns Retrofit's
 * callback into two lambdas, so callers such as LoginPresenterImpl handle only errors and bodies.
 */
package no.dravanor.loyaltyapp.components.identity.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonObject
import no.dravanor.loyaltyapp.components.identity.IdentityConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The identity calls of the loyalty API. Calls without an Authorization header carry the
 * config's client authorization.
 */
interface IdentityApi {
    /** {"exists": true|false} for a phone number (E.164) or e-mail. */
    @GET("login/lookup")
    fun lookup(@Query("identifier") identifier: String): Call<JsonObject>

    /** {"access_token", "refresh_token", "member_id"}; 400 for a wrong identifier or password. */
    @FormUrlEncoded
    @POST("login/token")
    fun token(@Field("grant_type") grantType: String, @Field("username") username: String,
              @Field("password") password: String): Call<JsonObject>

    @FormUrlEncoded
    @POST("login/magic-link")
    fun requestMagicLink(@Field("identifier") identifier: String): Call<Void>

    @FormUrlEncoded
    @POST("login/password-reset")
    fun requestPasswordReset(@Field("email") email: String): Call<Void>

    @POST("members/me/consents")
    fun acceptConsents(@Header("Authorization") authorization: String): Call<Void>

    companion object {
        fun create(config: IdentityConfig): IdentityApi {
            // newBuilder keeps the shared client's settings while adding the authenticator, which
            // OkHttp consults on 401 answers.
            val client = config.okHttpClient.newBuilder()
                    .authenticator(config.refreshTokenDelegate)
                    .addInterceptor { chain ->
                        val request = chain.request().newBuilder()
                        config.userAgentHeaderValue?.let { request.header("User-Agent", it) }
                        // Authorization is filled in only when the call sets none, so
                        // acceptConsents keeps its bearer token and other calls get the client
                        // authorization if one is configured.
                        if (chain.request().header("Authorization") == null && config.apiClientAuthorization != null) {
                            request.header("Authorization", config.apiClientAuthorization)
                        }
                        chain.proceed(request.build())
                    }
                    .build()
            // ApiUrlBuilder ends the root in a slash, which Retrofit requires of a base URL, so
            // relative paths like login/lookup land under the club.
            return Retrofit.Builder()
                    .baseUrl(ApiUrlBuilder(config.apiBaseUrl, config.apiLoyaltyClub).build())
                    .client(client)
                    .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(IdentityApi::class.java)
        }
    }
}

/**
 * Enqueues the call; answers arrive on the main thread (see create), a non-2xx answer as an
 * HttpException.
 */
fun <T> Call<T>.send(onError: (Throwable) -> Unit, onSuccess: (T?) -> Unit) {
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            // Void calls succeed with a null body; a non-2xx answer becomes an HttpException whose
            // code callers can test, as loginWithPassword does for 400 and 401.
            if (response.isSuccessful) onSuccess(response.body()) else onError(HttpException(response))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onError(t)
    })
}
