/*
 * Gives each activity its own RegistrationNavigator; LoginViewModule reaches it through
 * IdentityConfig.
 */
package no.dravanor.loyaltyapp.components.identity

import android.app.Activity

interface RegistrationNavigatorFactory {
    fun create(activity: Activity): RegistrationNavigator
}
