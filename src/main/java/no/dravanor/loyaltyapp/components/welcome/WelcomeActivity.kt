/*
 * Welcome screen: its continue button runs the callback from the Application's WelcomeConfig, then
 * returns RESULT_OK and finishes. shouldShow asks GettingStartedPrefs whether the screen is due.
 */
package no.dravanor.loyaltyapp.components.welcome

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.placewise.loyaltyapp.ridge_hill.R

/**
 * The getting-started screen of a fresh install: continue runs the WelcomeCallback and returns
 * RESULT_OK; back returns RESULT_CANCELED.
 */
class WelcomeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        // The Application must implement this package's ConfigProvider, or the cast throws.
        findViewById<View>(R.id.welcome_continue).setOnClickListener {
            (application as ConfigProvider).getWelcomeConfig().callback.onWelcomeCompleted()
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    companion object {
        @JvmStatic
        fun shouldShow(context: Context): Boolean = GettingStartedPrefs.isGettingStartedPending(context)
    }
}
