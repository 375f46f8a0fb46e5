/*
 * The Application must implement this; identity code casts the application to it to reach
 * IdentityConfig.
 */
package no.dravanor.loyaltyapp.components.identity;

public interface IdentityConfigProvider {
    IdentityConfig getIdentityConfig();
}
