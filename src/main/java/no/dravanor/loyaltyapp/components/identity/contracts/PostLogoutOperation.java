package no.dravanor.loyaltyapp.components.identity.contracts;

/**
 * Runs after the member's session has been cleared.
 */
public interface PostLogoutOperation {
    /**
     * Takes no session, as none remains once this runs.
     */
    void onLoggedOut();
}
