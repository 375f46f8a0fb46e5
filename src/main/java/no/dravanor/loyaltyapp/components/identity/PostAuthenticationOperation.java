package no.dravanor.loyaltyapp.components.identity;

import no.dravanor.loyaltyapp.components.identity.session.Session;

/**
 * Runs after a login and on every start with a stored session.
 */
public interface PostAuthenticationOperation {
    /**
     * After a password login, receives the session just stored.
     */
    void onAuthenticated(Session session);
}
