/*
 * Applies the locale string from the application component to the JVM default and this context's
 * resources, and returns a new context built from that configuration.
 */
import android.content.Context
import android.os.Build
import android.os.LocaleList
import no.dravanor.loyaltyapp.components.pusher.PusherApplication
import java.util.Locale

fun Context.wrapWithForcedLocale(): Context {
    val configuration = (applicationContext as PusherApplication).getComponent().getLocaleProvider().getLocale().also {
        timber.log.Timber.d("Updating locale with $it")
        Locale.setDefault(Locale(it))
    }.let {
        // Changes the live resources configuration in place; on API 24 and up the locale list is
        // set too.
        resources.configuration.also { config ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocales(LocaleList(Locale(it)))
            }

            config.setLocale(Locale(it))
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    return createConfigurationContext(configuration)
}
