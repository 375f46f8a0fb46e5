package no.dravanor.loyaltyapp.components.vcs

import android.app.Application

/**
 * The version check: required when the installed version is below the minimum of VcsConfig.
 */
object VcsRequirement {
    /**
     * init must run before isRequired, or reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var application: Application

    @JvmStatic
    fun init(application: Application) {
        this.application = application
    }

    @JvmStatic
    fun isRequired(): Boolean {
        val minimum = (application as VcsConfigProvider).getVcsConfig().minimumVersionCode
        @Suppress("DEPRECATION")
        val installed = application.packageManager.getPackageInfo(application.packageName, 0).versionCode
        // Strictly below: installed 5 with minimum 5 needs no update.
        return installed < minimum
    }
}
