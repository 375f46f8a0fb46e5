/*
 * Checks the refresh-token authenticator from RewardsConfig on real OkHttp calls to the test
 * server. An access token unknown to the API is refreshed and the call succeeds; when the refresh
 * itself is refused, the stored session is dropped. Both checks share one client and one
 * SessionProvider, so the second call starts from the session the first one stored.
 */
package no.dravanor.loyaltyapp.app.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;

public class OAuthTokenAuthenticatorTest extends AppTestBase {

    /**
     * Sends the session's access token as a bearer header, so an unknown token draws a 401 that
     * goes to the client's authenticator.
     */
    private Response purchasedRewards(OkHttpClient client, Session session) throws Exception {
        return client.newCall(new Request.Builder().url(server.url("/api/demo-tenant/rewards/purchased"))
                .header("Authorization", "Bearer " + session.getAccessToken()).build()).execute();
    }

    @Test
    public void expiredTokenIsRefreshedAndARefusedRefreshLogsOut() throws Exception {
        RewardsConfig config = app().getRewardsConfig();
        // Installs the refresh delegate as the OkHttp authenticator, so 401 responses pass through
        // it.
        OkHttpClient client = config.getOkHttpClient().newBuilder().authenticator(config.getRefreshTokenDelegate()).build();
        SessionProvider sessions = config.getSessionProvider();
        Session session = login(1, "+4791234567");
        // Removing only the access token makes the first call fail with 401 while the refresh
        // token stays valid.
        api.accessTokens.remove(session.getAccessToken());

        try (Response response = purchasedRewards(client, session)) {
            assertEquals(200, response.code());
        }
        Session refreshed = sessions.currentSession();
        assertNotEquals(session.getAccessToken(), refreshed.getAccessToken());
        assertEquals("+4791234567", refreshed.getIdentifier());

        // With both token sets empty the refresh fails as well, so the call ends with 401 and the
        // session is cleared.
        api.accessTokens.clear();
        api.refreshTokens.clear();
        try (Response response = purchasedRewards(client, refreshed)) {
            assertEquals(401, response.code());
        }
        assertNull(sessions.currentSession());
    }
}
