/*
 * Declares no members of its own beyond implementing MsisdnVerificationDelegate.
 */
package no.dravanor.loyaltyapp.components.identity.states;

import no.dravanor.loyaltyapp.components.identity.contracts.MsisdnVerificationDelegate;

public final class DefaultMsisdnVerificationDelegate implements MsisdnVerificationDelegate {
}
