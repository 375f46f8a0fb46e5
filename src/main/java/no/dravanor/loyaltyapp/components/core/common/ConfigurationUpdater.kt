package no.dravanor.loyaltyapp.components.core.common

import android.content.Context
import wrapWithForcedLocale

/**
 * Re-applies the app language to a context's configuration.
 */
object ConfigurationUpdater {
    enum class Mode { APPLICATION }

    /** APPLICATION: updates the application's own resources in place. */
    @JvmStatic
    fun update(context: Context, mode: Mode) {
        when (mode) {
            // wrapWithForcedLocale is a top-level Context extension imported from the default
            // package.
            Mode.APPLICATION -> context.wrapWithForcedLocale()
        }
    }
}
