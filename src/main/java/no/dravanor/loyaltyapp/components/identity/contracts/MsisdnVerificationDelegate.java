/*
 * An empty interface: it declares no methods, so implementing it requires nothing.
 */
package no.dravanor.loyaltyapp.components.identity.contracts;

public interface MsisdnVerificationDelegate {
}
