/*
 * A final class implementing MemberIdParser, with no members of its own.
 */
package no.dravanor.loyaltyapp.components.identity.memberCardQrCode;

public final class DefaultMemberIdParser implements MemberIdParser {
}
