/*
 * Shows the registration message with the identifier passed in the intent.
 */
package no.dravanor.loyaltyapp.components.identity.registration

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.components.identity.R

/**
 * Registration entry for an identifier that has no member yet; Back returns RESULT_CANCELED.
 */
class RegistrationLoginWithLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // The e-mail extra wins when both extras are set. When neither is set, the message is
        // formatted with no identifier text.
        val identifier = intent.getStringExtra(EXTRA_EMAIL) ?: intent.getStringExtra(EXTRA_MSISDN) ?: ""
        findViewById<TextView>(R.id.message).text = getString(R.string.registration_text, identifier)
    }

    companion object {
        const val EXTRA_EMAIL = "email"
        const val EXTRA_MSISDN = "msisdn"
    }
}
