package no.dravanor.loyaltyapp.components.identity

import android.content.Context
import no.dravanor.loyaltyapp.components.identity.msisdn.MsisdnParser
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

object IdentityHelper {
    /**
     * The member's stored session. Every storage reads the same data; the identifier is kept as
     * the login normalised it (MsisdnParser's E.164 form for phone numbers).
     */
    @JvmStatic
    fun createSessionStorage(context: Context, msisdnParser: MsisdnParser): SessionStorage = SessionStorage(context)
}
