package no.dravanor.loyaltyapp.components.identity.msisdn

import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber

/**
 * Turns typed input plus a country code into a PhoneNumber.
 */
interface MsisdnParser {
    /**
     * The phone number typed as [number] in the country [countryCode], or null when it is no
     * valid number.
     */
    fun parse(number: String, countryCode: String?): PhoneNumber?
}
