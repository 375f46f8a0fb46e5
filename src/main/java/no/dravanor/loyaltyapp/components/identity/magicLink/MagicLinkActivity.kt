package no.dravanor.loyaltyapp.components.identity.magicLink

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.components.identity.R

/**
 * Tells the member that a login link was sent to the "EMAIL_ADDRESS" extra.
 */
class MagicLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // A missing extra is formatted as "null" in the message.
        findViewById<TextView>(R.id.message).text = getString(R.string.magic_link_sent, intent.getStringExtra("EMAIL_ADDRESS"))
    }
}
