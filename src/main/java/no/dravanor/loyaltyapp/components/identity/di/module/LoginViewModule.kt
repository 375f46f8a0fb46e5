/*
 * Supplies the login screen's activity-bound objects, each built around the LoginActivity given to
 * the constructor. LoginComponentBuilder calls these providers by hand and passes IdentityConfig
 * where one is needed.
 */
package no.dravanor.loyaltyapp.components.identity.di.module

import dagger.Module
import dagger.Provides
import lib.loyalty.core.common.ui.helper.ErrorMessageFactory
import no.dravanor.loyaltyapp.components.identity.IdentityConfig
import no.dravanor.loyaltyapp.components.identity.LauncherNavigator
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginView
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter

@Module
class LoginViewModule(private val activity: LoginActivity) {
    /**
     * The activity itself serves as the presenter's view, so LoginActivity must implement
     * LoginView.
     */
    @Provides fun provideView(): LoginView = activity

    @Provides fun provideLauncherNavigator() = LauncherNavigator(activity)

    @Provides fun provideCountryCodeSpinnerAdapter() = CountryCodeSpinnerAdapter(activity)

    @Provides
    fun provideRegistrationNavigator(config: IdentityConfig): RegistrationNavigator =
            config.registrationNavigatorFactory.create(activity)

    /**
     * Built the same way as in ConsentsAcceptanceActivity, from the unknown-login string and the
     * debug flag.
     */
    @Provides
    fun provideErrorMessageFactory(config: IdentityConfig) =
            ErrorMessageFactory(activity.getString(R.string.error_login_unknown), config.debugErrorMessagesEnabled)
}
