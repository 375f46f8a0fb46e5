/*
 * Wires the login screen by hand. builder() starts a builder, and both dependencies and view must
 * be called before build. The resulting component serves the presenter and injects LoginActivity's
 * fields from the same IdentityDependencies and LoginViewModule.
 */
package no.dravanor.loyaltyapp.components.identity.di.component

import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies
import no.dravanor.loyaltyapp.components.identity.di.module.LoginViewModule
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenter
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenterImpl

/**
 * Builds the login screen's component: one presenter per component, fields injected from the
 * application's dependencies and the screen's module.
 */
class LoginComponentBuilder private constructor() {
    /**
     * Both are lateinit, so calling build() before dependencies() and view() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var dependencies: IdentityDependencies
    private lateinit var module: LoginViewModule

    fun dependencies(dependencies: IdentityDependencies) = apply { this.dependencies = dependencies }

    fun view(module: LoginViewModule) = apply { this.module = module }

    fun build(): LoginComponent = Component(dependencies, module)

    private class Component(val deps: IdentityDependencies, val module: LoginViewModule) : LoginComponent {
        // Created on the first presenter() call and reused after that, so every holder of this
        // component shares one presenter, whose view is the module's activity.
        private val presenter by lazy {
            LoginPresenterImpl().apply {
                view = module.provideView()
                config = deps.config
                api = deps.api
                sessionStorage = deps.sessionStorage
            }
        }

        override fun presenter(): LoginPresenter = presenter

        // Sets the activity's fields directly; the adapter, launcher navigator and error message
        // factory are built anew on each inject.
        override fun inject(activity: LoginActivity) {
            val config = deps.config
            activity.config = config
            activity.localeProvider = config.appLocaleProvider
            activity.countryCodeSpinnerAdapter = module.provideCountryCodeSpinnerAdapter()
            activity.launcherNavigator = module.provideLauncherNavigator()
            activity.postAuthenticationIntentInterceptor = config.postAuthenticationIntentInterceptor
            activity.registrationNavigator = module.provideRegistrationNavigator(config)
            activity.errorMessageFactory = module.provideErrorMessageFactory(config)
        }
    }

    companion object {
        @JvmStatic
        fun builder() = LoginComponentBuilder()
    }
}
