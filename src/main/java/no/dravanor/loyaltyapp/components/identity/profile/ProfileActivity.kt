/*
 * Shows the logged-in member's identifier inside the app's main navigation frame, and lets the
 * member log out. The navigation delegate is built from the Application's identity config and
 * handles the layout, toolbar, resume and menu. It is created first in onCreate because onResume
 * and onOptionsItemSelected use it. Logout empties the stored session, runs the configured
 * post-logout step, reports to analytics, then opens the launcher and finishes this screen.
 */
package no.dravanor.loyaltyapp.components.identity.profile

import android.os.Bundle
import android.view.MenuItem
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate
import no.dravanor.loyaltyapp.components.identity.IdentityConfigProvider
import no.dravanor.loyaltyapp.components.identity.LauncherNavigator
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

/**
 * The member's profile: the identifier the member logged in with, and log out.
 */
class ProfileActivity : AppCompatActivity() {
    private lateinit var navigationDelegate: NavigationDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Application must implement IdentityConfigProvider, or this cast throws.
        val config = (application as IdentityConfigProvider).identityConfig
        navigationDelegate = config.mainNavigationActivityDelegateFactory.create(this)
        navigationDelegate.setLayout(R.layout.activity_profile)
        navigationDelegate.setToolbar(R.id.toolbar)
        setTitle(R.string.main_navigation_profile)
        val storage = SessionStorage(this)
        // With no stored session the text is null, so the field shows nothing.
        findViewById<TextView>(R.id.identifier).text = storage.currentSession()?.identifier
        config.analytics.onProfileOpened()
        findViewById<Button>(R.id.logout).setOnClickListener {
            // The session is cleared before the post-logout step and the launcher run, so neither
            // of them sees the old session.
            storage.clear()
            config.postLogoutOperation.onLoggedOut()
            config.analytics.onProfileLoggedOut()
            LauncherNavigator(this).openLauncher()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        navigationDelegate.onResumed()
    }

    override fun onOptionsItemSelected(item: MenuItem) =
            navigationDelegate.onMenuItemSelected(item) || super.onOptionsItemSelected(item)
}
