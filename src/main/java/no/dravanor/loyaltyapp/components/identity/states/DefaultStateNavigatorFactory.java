/*
 * Declares no members of its own beyond implementing AuthenticationNavigatorFactory.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.contracts.AuthenticationNavigatorFactory;

public final class DefaultStateNavigatorFactory implements AuthenticationNavigatorFactory {
}
