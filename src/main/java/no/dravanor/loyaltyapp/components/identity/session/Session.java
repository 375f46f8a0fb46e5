package no.dravanor.loyaltyapp.components.identity.session;

/**
 * The logged-in member's session: the loyalty API tokens, the member id and the identifier
 * (phone number or e-mail) the member logged in with.
 */
public final class Session {
    private final String accessToken;
    private final String refreshToken;
    private final int memberId;
    private final String identifier;

    /**
     * When read from SessionStorage the access token is never null; refresh token and identifier
     * may be, and memberId defaults to 0.
     */
    public Session(String accessToken, String refreshToken, int memberId, String identifier) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.memberId = memberId;
        this.identifier = identifier;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public int getMemberId() {
        return memberId;
    }

    public String getIdentifier() {
        return identifier;
    }
}
