/*
 * Built through create and run with execute. execute builds an IdentityApi from the activity's
 * config, and the answer arrives on the main thread at that activity's showError or
 * showPasswordResetSent.
 */
package no.dravanor.loyaltyapp.components.identity.login.reset.request

import no.dravanor.loyaltyapp.components.identity.api.IdentityApi
import no.dravanor.loyaltyapp.components.identity.api.send
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity

/**
 * Asks the loyalty API to send a password reset to an e-mail address.
 */
class PasswordResetRequest private constructor(private val email: String) {

    fun execute(activity: LoginActivity) {
        IdentityApi.create(activity.config).requestPasswordReset(email)
                .send(activity::showError) { activity.showPasswordResetSent() }
    }

    companion object {
        @JvmStatic
        fun create(email: String) = PasswordResetRequest(email)
    }
}
