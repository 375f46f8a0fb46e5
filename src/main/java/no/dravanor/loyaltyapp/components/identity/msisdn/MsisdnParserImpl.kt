package no.dravanor.loyaltyapp.components.identity.msisdn

import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber

/**
 * Accepts digits with spaces or dashes between them; country code and number together have at
 * most 15 digits (E.164).
 */
class MsisdnParserImpl private constructor() : MsisdnParser {
    override fun parse(number: String, countryCode: String?): PhoneNumber? {
        // Separators go first, so "912 34-567" becomes "91234567" before the digit checks.
        val digits = number.replace(Regex("[\\s-]"), "")
        val code = countryCode?.removePrefix("+") ?: return null
        // Country code is 1 to 3 digits with no leading zero; code 47 with 8 digits makes 10 in
        // total, within the limit of 15.
        if (!digits.matches(Regex("\\d{4,14}")) || !code.matches(Regex("[1-9]\\d{0,2}")) || code.length + digits.length > 15) {
            return null
        }
        return PhoneNumber(code, digits)
    }

    companion object {
        private val INSTANCE = MsisdnParserImpl()

        @JvmStatic
        fun getDefaultInstance(): MsisdnParser = INSTANCE
    }
}
