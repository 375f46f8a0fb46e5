/*
 * Form-encoded POST to oauth/token, resolved against the Retrofit base URL.
 * OAuthTokenAuthenticator sends grant_type refresh_token with the stored refresh token and reads
 * back Tokens.
 */
package no.dravanor.loyaltyapp.app.oauth;

import com.google.gson.annotations.SerializedName;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The loyalty API's token endpoint, used with the refresh-token grant.
 */
public interface RefreshTokenApi {
    @FormUrlEncoded
    @POST("oauth/token")
    Observable<Tokens> refresh(@Header("User-Agent") String userAgent, @Field("grant_type") String grantType,
                               @Field("refresh_token") String refreshToken);

    final class Tokens {
        /**
         * Gson fills these fields from their snake_case JSON names.
         */
        @SerializedName("access_token")
        String accessToken;
        @SerializedName("refresh_token")
        String refreshToken;
    }
}
