package no.dravanor.loyaltyapp.components.rewards.di

import android.app.Application
import no.dravanor.loyaltyapp.components.rewards.RewardsConfigProvider
import no.dravanor.loyaltyapp.components.rewards.di.modules.RewardsModule as RewardsConfigModule

/**
 * Entry point of the rewards component: its module, built from the configuration the
 * application serves.
 */
object RewardsModule {
    /**
     * The application must implement RewardsConfigProvider; each call wraps the config in a new
     * module.
     */
    fun provideRewardsModule(application: Application): RewardsConfigModule =
        RewardsConfigModule((application as RewardsConfigProvider).rewardsConfig)
}
