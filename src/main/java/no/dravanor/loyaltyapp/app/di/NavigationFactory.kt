package no.dravanor.loyaltyapp.app.di

import androidx.appcompat.app.AppCompatActivity
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory
import no.dravanor.loyaltyapp.app.App
import no.dravanor.loyaltyapp.app.di.component.DaggerNavigationComponent

internal object NavigationFactory : NavigationDelegateFactory {

    /**
     * A new component is built for each activity so the delegate is bound to that activity, while
     * application-scoped objects stay shared.
     */
    override fun create(appCompatActivity: AppCompatActivity): NavigationDelegate {
        return DaggerNavigationComponent.builder()
                .applicationComponent((appCompatActivity.application as App).applicationComponent())
                .activityHolderModule(ActivityHolderModule(appCompatActivity))
                .build()
                .navigationDelegate()
    }
}
