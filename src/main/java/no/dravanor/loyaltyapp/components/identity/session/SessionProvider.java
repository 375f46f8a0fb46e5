package no.dravanor.loyaltyapp.components.identity.session;

/**
 * Read side of the session; SessionStorage implements it.
 */
public interface SessionProvider {
    /**
     * The stored session, or null when no member is logged in.
     */
    Session currentSession();
}
