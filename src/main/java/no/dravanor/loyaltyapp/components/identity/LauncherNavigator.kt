/*
 * Starts whatever activity the package manager reports as this app's launch entry; when there is
 * none, nothing happens.
 */
package no.dravanor.loyaltyapp.components.identity

import android.app.Activity

/**
 * Opens the app's launcher activity.
 */
class LauncherNavigator(private val activity: Activity) {
    fun openLauncher() {
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let { activity.startActivity(it) }
    }
}
