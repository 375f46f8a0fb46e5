package no.dravanor.loyaltyapp.components.identity.msisdn

/**
 * A phone number format offered by the country code spinner.
 */
class PhoneFormat(private val countryCode: String) : CountryResource {
    /**
     * Returned as given; the spinner puts the "+" in front when showing it.
     */
    override fun countryCode() = countryCode
}
