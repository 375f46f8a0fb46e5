/*
 * The accept click needs a stored session and sends the member's access token. Only a success
 * records the time and closes the screen; a failure leaves it open with a toast, so the member can
 * tap again. Analytics hear of opening, failure and success.
 */
package no.dravanor.loyaltyapp.components.identity.consents

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import lib.loyalty.core.common.ui.helper.ErrorMessageFactory
import lib.loyalty.core.common.ui.helper.MessageHelper
import no.dravanor.loyaltyapp.components.identity.IdentityConfigProvider
import no.dravanor.loyaltyapp.components.identity.LoginRequirement
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi
import no.dravanor.loyaltyapp.components.identity.api.send
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

/**
 * Shows the consents; accepting tells the loyalty API, records the time for LoginRequirement and
 * returns RESULT_OK.
 */
class ConsentsAcceptanceActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_consents)
        val config = (application as IdentityConfigProvider).identityConfig
        config.analytics.onConsentsOpened()
        findViewById<Button>(R.id.accept).setOnClickListener {
            // Without a session the screen just closes with no result set, so the caller sees
            // RESULT_CANCELED.
            val session = SessionStorage(this).currentSession() ?: return@setOnClickListener finish()
            // The explicit Bearer header stops IdentityApi's interceptor from adding the client
            // authorization.
            IdentityApi.create(config).acceptConsents("Bearer " + session.accessToken).send({ error ->
                config.analytics.onConsentsFailed()
                val messages = ErrorMessageFactory(getString(R.string.error_login_unknown), config.debugErrorMessagesEnabled)
                MessageHelper.showMessage(this, messages.getMessage(error), Toast.LENGTH_SHORT)
            }) {
                // Recorded before finishing, so LoginRequirement.isRequired answers false until
                // the configured interval has passed again.
                LoginRequirement.onConsentsAccepted(this, session.memberId)
                config.analytics.onConsentsSucceeded()
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
