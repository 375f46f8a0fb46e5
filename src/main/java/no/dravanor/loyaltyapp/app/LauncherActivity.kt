/*
 * Picks the first screen the app shows, then finishes. onCreate builds the Dagger graph, injects
 * the fields and marks a fresh launch. onResume routes once, starting the first pending
 * requirement in a fixed order (VCS, consents, welcome, geofencing), or else HomeWebActivity.
 * Screens started for a result come back through onActivityResult by request code, and each
 * handler resumes the chain after its own step.
 */
package no.dravanor.loyaltyapp.app

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import javax.inject.Inject
import no.dravanor.loyaltyapp.app.di.components.NavigationComponent
import no.dravanor.loyaltyapp.app.di.components.DaggerNavigationComponent
import no.dravanor.loyaltyapp.app.di.ActivityHolderModule
import no.dravanor.loyaltyapp.components.geofencing.GeofencingRequirement
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity
import no.dravanor.loyaltyapp.components.identity.LoginRequirement
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity
import no.dravanor.loyaltyapp.components.vcs.VcsActivity
import no.dravanor.loyaltyapp.components.vcs.VcsRequirement
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity
import org.jetbrains.anko.intentFor

class LauncherActivity : AppCompatActivity() {

    /**
     * Filled by navigationComponent.inject in initDependencies; as lateinit fields, reading one
     * before onCreate has run throws.
     */
    @Inject lateinit var analytics: Analytics
    @Inject lateinit var sessionProvider: SessionProvider
    @Inject internal lateinit var postAuthenticationOperation: PostAuthenticationOperation

    private var navigationComponent: NavigationComponent? = null

    /**
     * True only on a fresh launch. A re-created instance (non-null saved state) leaves it false,
     * so it waits for onActivityResult instead of routing again.
     */
    private var shouldRoute = false

    private fun initDependencies() {
        navigationComponent = DaggerNavigationComponent.builder()
                .appComponent((application as App).getComponent())
                .activityHolderModule(ActivityHolderModule(this))
                .build()
        // Must run before any injected field is read, which is why onCreate calls it straight
        // after super.
        navigationComponent!!.inject(this)
    }

    private fun routeToNextScreen() {
        // The first matching branch wins. When VCS is required, the consents, welcome and
        // geofencing checks are deferred until VcsActivity returns RESULT_OK.
        when {
            VcsRequirement.isRequired() -> startVcs()
            LoginRequirement.isRequired() -> startConsents()
            WelcomeActivity.shouldShow(this) -> startWelcome()
            GeofencingRequirement.isRequired() -> startGeofencing()
            else -> {
                // The post-authentication hook runs only when a session exists; with none, home
                // opens directly.
                if (sessionProvider.currentSession() != null) {
                    postAuthenticationOperation.onAuthenticated(sessionProvider.currentSession())
                }
                openHome()
            }
        }
    }

    private fun createHomeIntent(): Intent {
        return intentFor<HomeWebActivity>()
    }

    private fun onLoginResult(resultCode: Int) {
        // RESULT_CANCELED and codes 2 and 3 open home; any other code, RESULT_OK included, starts
        // nothing from here.
        when (resultCode) {
            Activity.RESULT_CANCELED, 2, 3 -> openHome()
        }
    }

    /**
     * Ignores the result code and resumes the chain after the login step: welcome, then
     * geofencing, then home.
     */
    private fun onConsentResult() {
        when {
            WelcomeActivity.shouldShow(this) -> startWelcome()
            GeofencingRequirement.isRequired() -> startGeofencing()
            else -> {
                if (sessionProvider.currentSession() != null) {
                    postAuthenticationOperation.onAuthenticated(sessionProvider.currentSession())
                }
                openHome()
            }
        }
    }

    private fun onVcsResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                // Same tail as routeToNextScreen without the VCS check, since VCS has just
                // returned RESULT_OK.
                when {
                    LoginRequirement.isRequired() -> startConsents()
                    WelcomeActivity.shouldShow(this) -> startWelcome()
                    GeofencingRequirement.isRequired() -> startGeofencing()
                    else -> {
                        if (sessionProvider.currentSession() != null) {
                            postAuthenticationOperation.onAuthenticated(sessionProvider.currentSession())
                        }
                        openHome()
                    }
                }
            }
            // Cancelling VCS closes the launcher without opening another screen; any other result
            // code is ignored.
            Activity.RESULT_CANCELED -> finish()
        }
    }

    private fun onWelcomeResult(resultCode: Int) {
        when (resultCode) {
            // This is the only path to LoginActivity. LoginRequirement in the routing chain leads
            // to consents instead.
            Activity.RESULT_OK -> startLogin()
            Activity.RESULT_CANCELED -> finish()
        }
    }

    private fun startConsents() {
        startActivityForResult(intentFor<ConsentsAcceptanceActivity>(), 5)
    }

    private fun startGeofencing() {
        // Started without a result and followed by finish, so nothing returns here; the home
        // intent is handed to the onboarding screen instead.
        startActivity(GeofencingOnboardingActivity.createIntent(this, createHomeIntent()))
        finish()
    }

    private fun startLogin() {
        startActivityForResult(LoginActivity.createLaunchIntent(this, null), 1)
    }

    private fun openHome() {
        startActivity(createHomeIntent())
        finish()
    }

    private fun startVcs() {
        startActivityForResult(intentFor<VcsActivity>(), 4)
    }

    private fun startWelcome() {
        startActivityForResult(intentFor<WelcomeActivity>(), 2)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes match the start methods: 2 welcome, 1 login, 4 VCS, 5 consents. Unknown
        // codes and the data intent are ignored.
        when (requestCode) {
            2 -> onWelcomeResult(resultCode)
            1 -> onLoginResult(resultCode)
            4 -> onVcsResult(resultCode)
            5 -> onConsentResult()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDependencies()
        Log.d("LauncherActivity", "OnCreate")
        if (savedInstanceState == null) {
            shouldRoute = true
        }

        // A "uri" extra together with a current session sends the user straight to
        // PushHandlingActivity; without a session, normal routing proceeds.
        intent?.extras?.let { bundle ->
            if (bundle.containsKey("uri")) {
                sessionProvider.currentSession()?.let {
                    Log.d("LauncherActivity", "StartingPushHandlingActivity")
                    val pushIntent = intentFor<PushHandlingActivity>(
                            "uri" to intent.extras!!.getString("uri")
                    )
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(pushIntent)
                    // Finishing inside onCreate makes Android skip onResume, so routeToNextScreen
                    // never runs for this launch.
                    finish()
                }
            }
        }
    }

    override fun onDestroy() {
        analytics.flush()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        analytics.openApp()

        if (shouldRoute) {
            routeToNextScreen()
            // Cleared after routing so that later resumes, such as returning from welcome or VCS,
            // do not start the chain again.
            shouldRoute = false
        }
    }
}
