/*
 * Offers the login screen's one presenter and injects LoginActivity's fields;
 * LoginComponentBuilder builds it.
 */
package no.dravanor.loyaltyapp.components.identity.di.component

import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter

interface LoginComponent {
    fun presenter(): LoginPresenter

    fun inject(activity: LoginActivity)
}
