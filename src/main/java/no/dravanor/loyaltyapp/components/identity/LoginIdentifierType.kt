package no.dravanor.loyaltyapp.components.identity

/**
 * What a member logs in with: a phone number or an e-mail address.
 */
enum class LoginIdentifierType {
    /**
     * Set through IdentityConfig.loginMode; anything but Email is handled as a phone number.
     */
    Msisdn, Email
}
