/*
 * Turns the login screen's actions into API calls and view updates. Both login entry points
 * validate the identifier first, then show progress and send an asynchronous call whose answer
 * drives the view on the main thread. Besides the collaborators that LoginComponentBuilder sets,
 * passwordShown is its only state. The view must report when the password appears and when the
 * fields are cleared, so the next submit either looks the identifier up or asks for a token.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.util.Patterns
import lib.loyalty.core.common.mvp.activity.MvpPresenterFactory
import no.dravanor.loyaltyapp.components.identity.IdentityConfig
import no.dravanor.loyaltyapp.components.identity.LoginIdentifierType
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi
import no.dravanor.loyaltyapp.components.identity.api.send
import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneFormat
import no.dravanor.loyaltyapp.components.identity.session.Session
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage
import retrofit2.HttpException

/**
 * Login in two steps: the identifier is looked up (a known member is asked for the password, an
 * unknown one goes to registration), then the password buys a session. With passwordless
 * registration the identifier gets a magic link instead.
 */
class LoginPresenterImpl : LoginPresenter, MvpPresenterFactory<LoginView> {
    /**
     * Set by LoginComponentBuilder right after construction; calling a method that uses them
     * before that throws.
     */
    lateinit var view: LoginView
    lateinit var config: IdentityConfig
    lateinit var api: IdentityApi
    lateinit var sessionStorage: SessionStorage

    /**
     * Decides whether loginWithPassword looks up the identifier or sends the password.
     */
    private var passwordShown = false

    val isMagicLinkEnabled: Boolean
        get() = config.passwordlessRegistration

    fun onPasswordShown() {
        passwordShown = true
    }

    fun onFieldsCleared() {
        passwordShown = false
    }

    override fun onViewStarted() {
        config.analytics.onLoginOpened()
        // Phone mode offers a single country format, built from the default country code, as both
        // the list and the preselection.
        if (config.loginMode == LoginIdentifierType.Email) {
            view.showEmailField()
        } else {
            val format = PhoneFormat(config.defaultCountryCode)
            view.setCountryFormats(listOf(format), format)
        }
    }

    override fun loginWithMsisdn(identifier: String, countryCode: String?, magicLink: Boolean) {
        val id = validIdentifier(identifier, countryCode) ?: return
        view.showProgress()
        // Without a magic link, a phone login is the same lookup step as the first submit of
        // loginWithPassword.
        if (!magicLink) {
            lookup(id)
            return
        }
        api.requestMagicLink(id.toString()).send(::fail) { view.openMagicLink(id.toString()) }
    }

    override fun loginWithPassword(identifier: String, password: String) {
        val id = validIdentifier(identifier, config.defaultCountryCode) ?: return
        if (!passwordShown) {
            view.showProgress()
            lookup(id)
            return
        }
        if (password.isEmpty()) {
            view.showPasswordError()
            return
        }
        view.showProgress()
        // A 400 or 401 means wrong credentials and shows a password error; any other failure,
        // network errors included, goes to fail.
        api.token("password", id.toString(), password).send({ error ->
            if (error is HttpException && (error.code() == 400 || error.code() == 401)) {
                config.analytics.onLoginFailed()
                view.showPasswordError()
            } else {
                fail(error)
            }
        }) { tokens ->
            val memberId = tokens!!.get("member_id").asInt
            // The body must hold member_id, access_token and refresh_token, or the callback
            // throws; the session keeps the identifier string used to log in.
            val session = Session(tokens.get("access_token").asString, tokens.get("refresh_token").asString,
                    memberId, id.toString())
            // Stored before analytics and the post-authentication operation run, so anything that
            // reads SessionStorage from then on finds this session.
            sessionStorage.store(session)
            config.analytics.onLoginSucceeded(memberId)
            config.postAuthenticationOperation.onAuthenticated(session)
            view.onAuthenticationCancelled()
        }
    }

    override fun skipAuthentication() {
        if (config.skippingAuthenticationEnabled) {
            config.analytics.onLoginSkipped()
            view.onAuthenticationSkipped()
        }
    }

    override fun onFooterClicked() {
        config.analytics.onTermsOpened()
        view.openTermsAndConditions()
    }

    override fun onLocaleSelected(locale: String) {
        // Picking the locale already in use shows no dialog; only a different tag asks for
        // confirmation before changeLocale runs.
        if (locale != config.appLocaleProvider.localeTag) {
            view.showLocaleChangeDialog(locale)
        }
    }

    override fun changeLocale(language: String) {
        config.appLocaleProvider.localeTag = language
        view.setLanguage(language)
    }

    /**
     * Takes Any because validIdentifier yields either a phone number object or an e-mail string;
     * the API receives only its toString().
     */
    private fun lookup(id: Any) {
        api.lookup(id.toString()).send(::fail) { answer ->
            if (answer!!.get("exists").asBoolean) {
                config.analytics.onLoginUserExists()
                view.showPasswordField()
            } else {
                config.analytics.onLoginUserMissing()
                // An unknown phone number goes to the view's phone handling as a PhoneNumber; an
                // unknown e-mail goes straight to registration.
                if (id is PhoneNumber) view.onMsisdnChosen(id) else view.navigateToRegistration(id.toString())
            }
        }
    }

    /**
     * The identifier as the API takes it (a PhoneNumber or an e-mail), or null after showing why
     * it is not valid.
     */
    private fun validIdentifier(identifier: String, countryCode: String?): Any? {
        val email = config.loginMode == LoginIdentifierType.Email
        val id: Any? = when {
            // Blank input shows the empty-field error and returns early, so it never also shows
            // the invalid-format error.
            identifier.isBlank() -> {
                if (email) view.showEmailError() else view.showMsisdnError()
                return null
            }
            // Surrounding spaces are trimmed before matching Patterns.EMAIL_ADDRESS; a mismatch
            // yields null.
            email -> identifier.trim().takeIf { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
            else -> config.msisdnParser.parse(identifier, countryCode)
        }
        // A null from either branch, whether a failed e-mail match or a null from the parser,
        // shows the invalid-format error.
        if (id == null) {
            if (email) view.showInvalidEmailError() else view.showInvalidMsisdnError()
        }
        return id
    }

    private fun fail(error: Throwable) {
        view.hideProgress()
        view.showError(error)
    }
}
