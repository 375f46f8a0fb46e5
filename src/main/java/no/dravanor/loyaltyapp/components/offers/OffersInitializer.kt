package no.dravanor.loyaltyapp.components.offers

import android.app.Application
import app.loyalty.components.offers.core.di.OffersModuleHolder

/** Creates the app-lived offers module (API, filter store) when the app starts. */
object OffersInitializer {
    /**
     * Screens fetch the module through the same holder.
     */
    fun init(app: Application) {
        OffersModuleHolder.holder.createModule(app)
    }
}
