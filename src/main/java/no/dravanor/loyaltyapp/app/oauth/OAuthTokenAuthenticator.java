/*
 * authenticate turns a failed response into either a retried request or null. It refreshes through
 * RefreshTokenApi and stores the new Session in SessionStorage, then withToken copies the original
 * request with the new bearer token. Because it is synchronized, concurrent calls refresh one
 * after another, each blocking its caller's thread.
 */
package no.dravanor.loyaltyapp.app.oauth;

import no.dravanor.loyaltyapp.components.identity.session.RefreshTokenDelegate;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import retrofit2.HttpException;

/**
 * On a 401 to a call made with the stored access token, buys a new session with the stored
 * refresh token, stores it and retries the call once. A refused refresh clears the session.
 */
public final class OAuthTokenAuthenticator implements RefreshTokenDelegate {
    private final RefreshTokenApi api;
    private final SessionStorage sessionStorage;
    private final UserAgentHeader userAgentHeader;

    public OAuthTokenAuthenticator(RefreshTokenApi api, SessionStorage sessionStorage, UserAgentHeader userAgentHeader) {
        this.api = api;
        this.sessionStorage = sessionStorage;
        this.userAgentHeader = userAgentHeader;
    }

    @Override
    public synchronized Request authenticate(Route route, Response response) {
        String sent = response.request().header("Authorization");
        Session session = sessionStorage.currentSession();
        // Gives up without a refresh when the call carried no bearer token, or nobody is signed
        // in, or the response already follows an earlier one. That last check limits the retry to
        // one.
        if (sent == null || !sent.startsWith("Bearer ") || session == null || response.priorResponse() != null) {
            return null;
        }
        try {
            // toBlocking().first() waits on this thread for the token reply.
            RefreshTokenApi.Tokens tokens = api.refresh(userAgentHeader.getValue(), "refresh_token",
                    session.getRefreshToken()).toBlocking().first();
            // Only the tokens change; the member id and identifier carry over from the old
            // session.
            Session refreshed = new Session(tokens.accessToken, tokens.refreshToken, session.getMemberId(),
                    session.getIdentifier());
            sessionStorage.store(refreshed);
            return withToken(response, refreshed);
        } catch (HttpException refused) {
            sessionStorage.clear();
            return null;
        }
    }

    private static Request withToken(Response response, Session session) {
        return response.request().newBuilder().header("Authorization", "Bearer " + session.getAccessToken()).build();
    }
}
