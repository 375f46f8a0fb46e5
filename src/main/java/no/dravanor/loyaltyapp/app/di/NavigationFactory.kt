/*
 * Builds navigation delegates for the main navigation screens. Each call wires a fresh
 * NavigationComponent to the given activity, as LauncherActivity does, and returns its delegate.
 */
package no.dravanor.loyaltyapp.app.di

import androidx.appcompat.app.AppCompatActivity
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate
import shared.loyalty.app.components.navigation.main.delegate.MainNavigationActivityDelegateFactory
import no.dravanor.loyaltyapp.app.App
import no.dravanor.loyaltyapp.app.di.components.DaggerNavigationComponent

internal object NavigationFactory : MainNavigationActivityDelegateFactory {

    /**
     * The activity's application must be App, or the cast throws ClassCastException.
     */
    override fun create(appCompatActivity: AppCompatActivity): NavigationDelegate {
        return DaggerNavigationComponent.builder()
                .appComponent((appCompatActivity.application as App).getComponent())
                .activityHolderModule(ActivityHolderModule(appCompatActivity))
                .build()
                .navigationDelegate()
    }
}
