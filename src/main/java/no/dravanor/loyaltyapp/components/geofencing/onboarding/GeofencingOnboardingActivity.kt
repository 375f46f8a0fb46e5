/*
 * Both buttons lead to done, which writes to GeofencingRequirement, starts the follow-up intent
 * carried in the extras and closes this screen.
 */
package no.dravanor.loyaltyapp.components.geofencing.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.placewise.loyaltyapp.ridge_hill.R
import no.dravanor.loyaltyapp.components.geofencing.GeofencingRequirement

/**
 * Offers geofencing once: switching it on or skipping records that onboarding was done and opens
 * the intent the screen was started with.
 */
class GeofencingOnboardingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_geofencing_onboarding)
        findViewById<View>(R.id.geofencing_enable).setOnClickListener { done(true) }
        findViewById<View>(R.id.geofencing_skip).setOnClickListener { done(false) }
    }

    private fun done(switchOn: Boolean) {
        if (switchOn) {
            // Skip only records onboarding and leaves the on/off flag as it was.
            GeofencingRequirement.setGeofencingOn(true)
        }
        // Leaving by Back skips this line, so isRequired stays true.
        GeofencingRequirement.markOnboardingDone()
        // Without a next intent, the screen just closes.
        intent.getParcelableExtra<Intent>(EXTRA_NEXT)?.let { startActivity(it) }
        finish()
    }

    companion object {
        private const val EXTRA_NEXT = "next_intent"

        @JvmStatic
        fun createIntent(context: Context, next: Intent): Intent =
            Intent(context, GeofencingOnboardingActivity::class.java).putExtra(EXTRA_NEXT, next)
    }
}
