/*
 * Keeps one acceptance time per member in a private preferences file and compares it with the
 * configured interval. init must run with the Application before isRequired is called, and
 * onConsentsAccepted writes the time that isRequired reads.
 */
package no.dravanor.loyaltyapp.components.identity

import android.app.Application
import android.content.Context
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

/**
 * Whether the logged-in member must accept the consents: never accepted, or accepted more than
 * IdentityConfig.consentsCheckDaysInterval days ago.
 */
object LoginRequirement {
    private const val DAY_MS = 24L * 60 * 60 * 1000
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun isRequired(): Boolean {
        // Without a stored session nothing is required.
        val session = SessionStorage(application).currentSession() ?: return false
        val acceptedAt = prefs(application).getLong(key(session.memberId), -1)
        val days = (application as IdentityConfigProvider).identityConfig.consentsCheckDaysInterval
        // With a 30-day interval, an acceptance 31 days ago gives true and one exactly 30 days ago
        // gives false, since only a strictly larger gap counts; -1 means the member never
        // accepted.
        return acceptedAt < 0 || System.currentTimeMillis() - acceptedAt > days * DAY_MS
    }

    /** Records that the member accepted the consents now. */
    @JvmStatic
    fun onConsentsAccepted(context: Context, memberId: Int) {
        prefs(context).edit().putLong(key(memberId), System.currentTimeMillis()).apply()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("identity_consents", Context.MODE_PRIVATE)

    private fun key(memberId: Int) = "accepted_at_$memberId"
}
