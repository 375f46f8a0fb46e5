package no.dravanor.loyaltyapp.components.identity.session;

import okhttp3.Authenticator;

/**
 * Set as the authenticator of each component's API client: on a 401 to an authenticated call it
 * buys a new session with the stored refresh token and retries the call once.
 */
public interface RefreshTokenDelegate extends Authenticator {
}
