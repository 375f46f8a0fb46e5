/*
 * Everything LoginPresenterImpl can ask of the screen: switching between e-mail and phone entry,
 * revealing the password, showing progress, validation and API errors, and moving on to
 * registration, the magic link, the terms, or away after login or a skip. The activity from
 * LoginViewModule.provideView implements it.
 */
package no.dravanor.loyaltyapp.components.identity.login

import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneFormat

/**
 * The login screen as its presenter sees it.
 */
interface LoginView {
    fun setLanguage(language: String)
    fun showEmailField()
    fun showAccountCreatedMessage()
    fun showInvalidMsisdnError()
    fun showPasswordField()
    fun showMsisdnError()
    fun showEmailError()
    fun navigateToRegistration(email: String)
    fun openMagicLink(email: String)
    fun onMsisdnChosen(msisdn: PhoneNumber)
    fun openTermsAndConditions()
    fun showLocaleChangeDialog(language: String)
    fun onAuthenticationCancelled()
    fun setCountryFormats(supportedFormats: List<PhoneFormat>, defaultFormat: PhoneFormat)
    fun showPasswordSent()
    fun showInvalidEmailError()
    fun onAuthenticationSkipped()
    fun showPasswordResetSent()
    fun showProgress()
    fun showError(error: Throwable)
    fun hideProgress()
    fun clearLoginFields()
    fun showPasswordError()
    fun onRegistrationDone()
}
