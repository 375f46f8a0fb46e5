package no.dravanor.loyaltyapp.components.identity.model

import java.io.Serializable

/**
 * A phone number split into its country code and national number (digits only).
 */
data class PhoneNumber(val countryCode: String, val number: String) : Serializable {
    /** The E.164 form, "+<country code><number>". */
    override fun toString() = "+$countryCode$number"
}
