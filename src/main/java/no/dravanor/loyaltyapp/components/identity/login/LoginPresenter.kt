/*
 * The login screen's actions as its presenter receives them; LoginPresenterImpl implements them,
 * and LoginComponent hands the instance out.
 */
package no.dravanor.loyaltyapp.components.identity.login

interface LoginPresenter {
    fun onViewStarted()
    fun loginWithMsisdn(identifier: String, countryCode: String?, magicLink: Boolean)
    fun loginWithPassword(identifier: String, password: String)
    fun skipAuthentication()
    fun onFooterClicked()
    fun onLocaleSelected(locale: String)
    fun changeLocale(language: String)
}
