/*
 * Each create returns a navigator bound to that activity. Both open methods start
 * RegistrationLoginWithLinkActivity with one extra, either the e-mail or the phone number.
 */
package no.dravanor.loyaltyapp.components.identity

import android.app.Activity
import android.content.Intent
import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity

/**
 * Opens RegistrationLoginWithLinkActivity with the e-mail or phone number.
 */
class DefaultRegistrationNavigatorFactory : RegistrationNavigatorFactory {
    override fun create(activity: Activity): RegistrationNavigator = object : RegistrationNavigator {
        override fun openWithEmail(email: String) = open(RegistrationLoginWithLinkActivity.EXTRA_EMAIL, email)

        // The phone number is passed as its toString() form.
        override fun openWithMsisdn(msisdn: PhoneNumber) =
                open(RegistrationLoginWithLinkActivity.EXTRA_MSISDN, msisdn.toString())

        private fun open(key: String, value: String) {
            // Uses request code 1, so the result returns to this activity's onActivityResult with
            // that code.
            activity.startActivityForResult(Intent(activity, RegistrationLoginWithLinkActivity::class.java)
                    .putExtra(key, value), 1)
        }
    }
}
