package no.dravanor.loyaltyapp.components.vcs

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.placewise.loyaltyapp.ridge_hill.R

/**
 * Tells that the installed version is out of date: continue returns RESULT_OK, close (or back)
 * RESULT_CANCELED.
 */
class VcsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vcs)
        // Back is not handled here, so it finishes with the default result, RESULT_CANCELED.
        findViewById<View>(R.id.vcs_continue).setOnClickListener { done(Activity.RESULT_OK) }
        findViewById<View>(R.id.vcs_close).setOnClickListener { done(Activity.RESULT_CANCELED) }
    }

    /**
     * setResult has to come before finish for the caller to receive the code.
     */
    private fun done(resultCode: Int) {
        setResult(resultCode)
        finish()
    }
}
