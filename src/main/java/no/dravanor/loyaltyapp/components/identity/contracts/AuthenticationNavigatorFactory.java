package no.dravanor.loyaltyapp.components.identity.contracts;

/**
 * Factory of the navigator a component uses to send a guest to authentication.
 */
public interface AuthenticationNavigatorFactory {
}
