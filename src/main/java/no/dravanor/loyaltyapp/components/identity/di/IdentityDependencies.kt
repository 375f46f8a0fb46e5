package no.dravanor.loyaltyapp.components.identity.di

import android.app.Application
import no.dravanor.loyaltyapp.components.identity.IdentityConfig
import no.dravanor.loyaltyapp.components.identity.IdentityConfigProvider
import no.dravanor.loyaltyapp.components.identity.IdentityHelper
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage

/**
 * What the identity screens take from the application: its IdentityConfig, the API built from it
 * and the session storage.
 */
class IdentityDependencies(val config: IdentityConfig, val api: IdentityApi, val sessionStorage: SessionStorage) {
    companion object {
        @JvmStatic
        fun create(application: Application): IdentityDependencies {
            // Throws ClassCastException unless the Application implements IdentityConfigProvider.
            val config = (application as IdentityConfigProvider).identityConfig
            // Each call builds a new IdentityApi and session storage; nothing is shared between
            // results.
            return IdentityDependencies(config, IdentityApi.create(config),
                    IdentityHelper.createSessionStorage(application, config.msisdnParser))
        }
    }
}
