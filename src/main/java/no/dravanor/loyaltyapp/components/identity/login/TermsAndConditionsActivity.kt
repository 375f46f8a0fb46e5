/*
 * Only inflates R.layout.activity_terms and has no state or logic, so everything the screen shows
 * comes from that layout.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import no.dravanor.loyaltyapp.components.identity.R

/**
 * Shows the terms and conditions.
 */
class TermsAndConditionsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_terms)
    }
}
