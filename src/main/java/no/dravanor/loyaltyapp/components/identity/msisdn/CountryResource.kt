/*
 * Gives a country calling code as text, which may be null.
 */
package no.dravanor.loyaltyapp.components.identity.msisdn

interface CountryResource {
    fun countryCode(): String?
}
