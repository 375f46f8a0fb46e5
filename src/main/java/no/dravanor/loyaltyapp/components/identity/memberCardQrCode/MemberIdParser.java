/*
 * An interface with no methods; implementing it requires nothing.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

public interface MemberIdParser {
}
