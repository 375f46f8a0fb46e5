/*
 * Stores and reads the member's Session as four entries in one private preferences file.
 * currentSession treats a missing access token as logged out. store writes all four values in one
 * edit, and clear drops every entry. Both use commit, which writes synchronously, so a read
 * straight after sees the change.
 */
package no.dravanor.loyaltyapp.components.identity.session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the member's session in SharedPreferences; every instance reads the same file.
 */
public final class SessionStorage implements SessionProvider {
    private static final String ACCESS_TOKEN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String MEMBER_ID = "member_id";
    private static final String IDENTIFIER = "identifier";

    private final SharedPreferences prefs;

    public SessionStorage(Context context) {
        prefs = context.getSharedPreferences("identity_session", Context.MODE_PRIVATE);
    }

    @Override
    public Session currentSession() {
        String accessToken = prefs.getString(ACCESS_TOKEN, null);
        // The access token alone decides whether a session exists; the other entries are not
        // checked.
        if (accessToken == null) {
            return null;
        }
        // Any other entry that is missing comes back as null, or as 0 for the member id.
        return new Session(accessToken, prefs.getString(REFRESH_TOKEN, null),
                prefs.getInt(MEMBER_ID, 0), prefs.getString(IDENTIFIER, null));
    }

    public void store(Session session) {
        prefs.edit()
                .putString(ACCESS_TOKEN, session.getAccessToken())
                .putString(REFRESH_TOKEN, session.getRefreshToken())
                .putInt(MEMBER_ID, session.getMemberId())
                .putString(IDENTIFIER, session.getIdentifier())
                .commit();
    }

    public void clear() {
        prefs.edit().clear().commit();
    }
}
