package no.dravanor.loyaltyapp.components.geofencing

import android.app.Application
import android.content.Context

/**
 * Whether the member switched geofencing on, and whether its onboarding is still to be shown:
 * while the app offers geofencing (GeofencingComponent.isEnabled) and onboarding was not done.
 * The device geofences themselves are a host service.
 */
object GeofencingRequirement {
    /**
     * init must run before any other call, or this lateinit throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    fun init(application: Application) {
        this.application = application
    }

    /**
     * Example: offered and never completed gives true; after markOnboardingDone it gives false.
     */
    fun isRequired(): Boolean = config().isEnabled && !prefs().getBoolean("onboarding_done", false)

    fun markOnboardingDone() {
        // apply writes to disk in the background, but later reads in the same process already see
        // true.
        prefs().edit().putBoolean("onboarding_done", true).apply()
    }

    fun isGeofencingOn(): Boolean = prefs().getBoolean("geofencing_on", false)

    fun setGeofencingOn(on: Boolean) {
        prefs().edit().putBoolean("geofencing_on", on).apply()
        // Analytics fire on every call, even when the value is unchanged.
        if (on) config().analytics.onGeofencingEnabled() else config().analytics.onGeofencingDisabled()
    }

    private fun config() = (application as GeofencingConfigProvider).getGeofencingConfig()

    private fun prefs() = application.getSharedPreferences("geofencing", Context.MODE_PRIVATE)
}
