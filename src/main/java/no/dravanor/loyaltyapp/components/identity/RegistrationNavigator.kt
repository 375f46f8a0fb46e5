package no.dravanor.loyaltyapp.components.identity

import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber

/**
 * Starts registration for an identifier that has no member yet, for result with request code 1.
 */
interface RegistrationNavigator {
    fun openWithEmail(email: String)

    /**
     * Used for phone logins; openWithEmail is used for e-mail logins.
     */
    fun openWithMsisdn(msisdn: PhoneNumber)
}
