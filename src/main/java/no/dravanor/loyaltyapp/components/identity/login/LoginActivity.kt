/*
 * Runs the login screen and acts as the view for its presenter. onCreate builds and injects the
 * component, then applies the stored locale, status bar styling, layout, click listeners, editor
 * actions and background; onStart asks the presenter to start and fills the country code and
 * locale spinners. Clicks and edits go to the presenter, which calls back through the view methods
 * to reveal fields, show errors or toggle progress, and to navigate. Presenter outcomes and
 * results from the flow started with request code 1 end in handleResult. That method opens the
 * post-authentication intent or the launcher, then finishes with the result code.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import java.util.Locale
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.LauncherNavigator
import no.dravanor.loyaltyapp.components.identity.RegistrationNavigator
import no.dravanor.loyaltyapp.components.identity.LocalePickerConfig
import no.dravanor.loyaltyapp.components.identity.LoginIdentifierType
import no.dravanor.loyaltyapp.components.identity.IdentityConfig
import no.dravanor.loyaltyapp.components.identity.PostAuthenticationIntentInterceptor
import no.dravanor.loyaltyapp.components.identity.EditorActionManager
import no.dravanor.loyaltyapp.components.identity.R
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity
import no.dravanor.loyaltyapp.components.identity.model.PhoneNumber
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryResource
import no.dravanor.loyaltyapp.components.identity.msisdn.PhoneFormat
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryCodeSpinnerAdapter
import no.dravanor.loyaltyapp.components.identity.di.ComponentHolder
import no.dravanor.loyaltyapp.components.identity.di.component.LoginComponent
import no.dravanor.loyaltyapp.components.identity.di.component.LoginComponentBuilder
import no.dravanor.loyaltyapp.components.identity.login.reset.request.PasswordResetRequest
import no.dravanor.loyaltyapp.components.identity.locale.LocaleAdapter
import no.dravanor.loyaltyapp.components.identity.di.IdentityDependencies
import no.dravanor.loyaltyapp.components.identity.di.module.LoginViewModule
import lib.loyalty.core.common.ui.helper.MessageHelper
import lib.loyalty.core.common.ui.helper.ViewHelper
import lib.loyalty.core.common.ui.helper.KeyboardHelper
import lib.loyalty.core.common.ui.helper.ErrorMessageFactory
import lib.loyalty.core.common.locale.provider.LocaleProvider
import lib.loyalty.core.common.mvp.activity.BaseMvpActivity
import lib.loyalty.core.common.mvp.activity.MvpPresenterFactory

class LoginActivity : BaseMvpActivity<LoginView, LoginPresenter>(), LoginView, LoginTextWatcher.LoginEventListener, ComponentHolder<LoginComponent> {

    @Inject
    lateinit var localeProvider: LocaleProvider
    @Inject
    lateinit var config: IdentityConfig
    @Inject
    lateinit var countryCodeSpinnerAdapter: CountryCodeSpinnerAdapter
    @Inject
    lateinit var launcherNavigator: LauncherNavigator
    @Inject
    lateinit var postAuthenticationIntentInterceptor: PostAuthenticationIntentInterceptor
    @Inject
    lateinit var registrationNavigator: RegistrationNavigator
    private lateinit var fieldEditorActionManager: EditorActionManager
    /**
     * Stays null until initComponent builds it. getComponent and providePresenter force-unwrap it,
     * so they may only run after initComponent, which onCreate calls first.
     */
    private var component: LoginComponent? = null
    /**
     * A single instance is kept so that clearLoginFields can remove the same listener that
     * showPasswordField added; removing a new instance would leave the old one attached.
     */
    private val textWatcher = LoginTextWatcher(this)

    @Inject
    lateinit var errorMessageFactory: ErrorMessageFactory

    /**
     * Read fresh on every access: the extra stored by createLaunchIntent goes through the
     * interceptor. It can be null when the launch intent carries no such extra.
     */
    private val postAuthenticationIntent: Intent?
        get() = postAuthenticationIntentInterceptor.intercept(intent.getParcelableExtra<Intent>("no.dravanor.loyaltyapp.post_authentication_intent"))

    private fun showGoodbyeDialogIfRequested() {
        // A dialog is not shown on an activity that is already finishing.
        if (isFinishing) {
            return
        }
        val intent = intent ?: return
        // The flag defaults to false, so the dialog only appears when the launching intent sets it
        // explicitly.
        if (intent.getBooleanExtra("BUNDLE_SHOW_THANK_YOU_DIALOG", false)) {
            AlertDialog.Builder(this)
                    .setMessage(R.string.end_membership_goodbye_dialog_text)
                    .setPositiveButton(R.string.end_membership_goodbye_dialog_ok, null)
                    .show()
        }
    }

    private fun applyTransparentStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The window must draw system bar backgrounds for the status bar colour set on the
            // next line to take effect; both calls need Lollipop or later.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            getWindow().statusBarColor = ContextCompat.getColor(this, R.color.status_bar_overlay)
        }
    }

    private fun bindClickListeners() {
        findViewById<Button>(R.id.primary).setOnClickListener { v -> onPrimaryClick() }
        findViewById<TextView>(R.id.forgot_password).setOnClickListener { v -> onForgotPasswordClick() }
        val skipView = findViewById<TextView>(R.id.skip)
        // Skip and footer are hidden through config. Their listeners are still bound, but a GONE
        // view receives no clicks.
        skipView.setVisibility(if (config.skippingAuthenticationEnabled) View.VISIBLE else View.GONE)
        skipView.setOnClickListener { v -> onSkipClick() }
        val footerView = findViewById<TextView>(R.id.footer)
        footerView.setVisibility(if (config.loginScreenFooterEnabled) View.VISIBLE else View.GONE)
        footerView.setOnClickListener { v -> onFooterClick() }
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode)
        finish()
    }

    private fun applyLocale() {
        // A local copy shadows the injected field, so it can be nulled for the default picker
        // config without changing the field itself.
        var localeProvider: LocaleProvider? = localeProvider
        // With the default picker config the stored locale is not applied
        if (config.localePickerConfig is LocalePickerConfig.DefaultLocalePickerConfig) {
            localeProvider = null
        }
        if (localeProvider != null) {
            // With no stored tag the method returns and the current locale stays. With a tag such
            // as "nb", Locale("nb") becomes the JVM default and is set on the resource
            // configuration.
            val langCode: String = localeProvider.localeTag ?: return
            timber.log.Timber.d("Changing configuration with $langCode")
            Locale.setDefault(Locale(langCode))
            val config = resources.configuration
            config.setLocale(Locale(langCode))
            // onCreate runs this before setContentView, so the layout inflates with strings for
            // the new locale.
            baseContext.resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    private val selectedCountryCode: String?
        get() {
            // E-mail login has no country code. Other modes read the spinner, whose selected item
            // must be a CountryResource, as supplied by countryCodeSpinnerAdapter.
            when (config.loginMode) {
                LoginIdentifierType.Email ->
                    return null
                else -> {}
            }
            val countryCodeSpinner = findViewById<Spinner>(R.id.country_code_spinner)
            val countryCodeResource = countryCodeSpinner.selectedItem as CountryResource
            return countryCodeResource.countryCode()
        }

    private val emailInput: String
        get() {
            val emailField = findViewById<EditText>(R.id.email)
            return emailField.text.toString()
        }

    private val msisdnInput: String
        get() {
            val msisdnField = findViewById<EditText>(R.id.msisdn)
            return msisdnField.text.toString()
        }

    private val identifierField: EditText?
        get() {
            val id: Int
            // E-mail mode maps to the email field; every other mode, not only Msisdn, maps to the
            // msisdn field.
            when (config.loginMode) {
                LoginIdentifierType.Email -> id = R.id.email
                else -> id = R.id.msisdn
            }
            return findViewById(id)
        }

    private val identifierInput: String
        get() {
            // Uses the same mode mapping as identifierField: email text for Email, msisdn text
            // otherwise.
            when (config.loginMode) {
                LoginIdentifierType.Email ->
                    return emailInput
                else -> {}
            }
            return msisdnInput
        }

    private fun applyBackground() {
        var backgroundDrawable: Drawable? = null
        try {
            backgroundDrawable = ContextCompat.getDrawable(this, R.drawable.bg_login)
            // Only bitmap drawables are rebuilt with the gravity string; any other drawable type
            // is used as loaded.
            if (backgroundDrawable is BitmapDrawable) {
                backgroundDrawable = BackgroundDrawableFactory.create(resources, backgroundDrawable.bitmap, "bottom|fill_horizontal|clip_vertical")
            }
        } catch (e: Resources.NotFoundException) {
            // A missing resource is only logged, leaving backgroundDrawable null.
            e.printStackTrace()
        } finally {
            // The assignment runs in finally, so contentView always gets a background, and it is
            // null when loading failed.
            findViewById<View>(R.id.contentView).background = backgroundDrawable
        }
    }

    private fun onFooterClick() {
        presenter.onFooterClicked()
    }

    private fun onForgotPasswordClick() {
        // The reset request is built from the email field's text and executed with this activity
        // as context.
        PasswordResetRequest.create(emailInput).execute(this)
    }

    private fun onPrimaryClick() {
        val loginPresenter = getViewState()
        // When the view state is not a LoginPresenterImpl, or magic link is off, the password path
        // is taken. In that case the identifier and password text go to loginWithPassword.
        if (loginPresenter != null && loginPresenter.isMagicLinkEnabled) {
            // Country code is null in Email mode; the true flag is passed only on the magic link
            // path.
            presenter.loginWithMsisdn(identifierInput, selectedCountryCode, true)
        } else {
            presenter.loginWithPassword(identifierInput, findViewById<EditText>(R.id.password).text.toString())
        }
    }

    private fun onSkipClick() {
        presenter.skipAuthentication()
    }

    private fun openRegistration() {
        val intent = Intent(this, RegistrationLoginWithLinkActivity::class.java)
        startActivity(intent)
    }

    // Result codes 2, 3 and 4 continue to the post-authentication intent if there is one;
    // otherwise the launcher is opened when this activity is the task root.
    private fun handleResult(resultCode: Int) {
        if (listOf(2, 3, 4).contains(resultCode) && postAuthenticationIntent != null) {
            startActivity(postAuthenticationIntent)
        } else if (isTaskRoot) {
            launcherNavigator.openLauncher()
        }
        // The activity finishes in every branch, so the caller always gets the result code even
        // when nothing new was started.
        finishWithResult(resultCode)
    }

    private fun setupEditorActions() {
        // The identifier field gets a click action on the primary button and a focus action on the
        // password field. showPasswordField later calls activate(R.id.password) and
        // clearLoginFields calls reset, and both need this lateinit field set first.
        fieldEditorActionManager = EditorActionManager(identifierField)
        fieldEditorActionManager.withClickAction(getString(R.string.action_next), R.id.primary)
        fieldEditorActionManager.withFocusAction(getString(R.string.action_next), R.id.password)
        fieldEditorActionManager.init()

        // The password field's action clicks the primary button, labelled with the login string.
        val passwordEditorActionManager = EditorActionManager(findViewById<EditText>(R.id.password))
        passwordEditorActionManager.withClickAction(getString(R.string.login), R.id.primary)
        passwordEditorActionManager.init()
    }

    private fun updatePasswordHint() {
        // Login modes other than Msisdn and Email get an empty hint.
        findViewById<EditText>(R.id.password).hint = when (config.loginMode) {
            LoginIdentifierType.Msisdn -> getString(R.string.prompt_password)
            LoginIdentifierType.Email -> getString(R.string.prompt_password_by_email)
            else -> ""
        }
    }

    private fun setupCountrySpinners() {
        // Runs on every onStart, so the presenter is notified and the default country selection is
        // re-applied each time the screen returns.
        presenter.onViewStarted()

        val countryCodeSpinner = findViewById<Spinner>(R.id.country_code_spinner)
                .takeIf { config.loginMode == LoginIdentifierType.Msisdn }
        countryCodeSpinner?.run {
            setAdapter(countryCodeSpinnerAdapter)
            setSelection(countryCodeSpinnerAdapter.defaultPosition())
        }

        (config.localePickerConfig as? LocalePickerConfig.LocaleList)?.run {
            supportedLocales?.let { localeConfig ->
                findViewById<Spinner>(R.id.localePickerSpinner).apply {
                    visibility = View.VISIBLE
                    adapter = LocaleAdapter(this@LoginActivity, localeConfig)
                    // The app's current locale tag is selected without animation. indexOf returns
                    // -1 when the tag is not in the list.
                    setSelection(localeConfig.indexOf(config.appLocaleProvider.localeTag), false)
                    // The adapter and the listener share localeConfig, so a spinner position maps
                    // to the same locale the adapter displays.
                    onItemSelectedListener = LocaleSpinnerListener(localeConfig, this@LoginActivity)
                } ?: run {
                    findViewById<Spinner>(R.id.localePickerSpinner)?.visibility = View.GONE
                }
            }
        }
    }

    private fun shakeView(view: View?) {
        if (view != null) {
            // The shake animation is loaded through the application context and started only when
            // the view exists.
            val animation = AnimationUtils.loadAnimation(applicationContext, R.anim.shake)
            view.startAnimation(animation)
        }
    }

    override fun getViewState(): LoginPresenterImpl? {
        // Narrows the base class view state to LoginPresenterImpl and yields null for any other
        // type; callers use it for magic link and field callbacks.
        return super.getViewState() as? LoginPresenterImpl
    }

    override fun setLanguage(language: String) {
        // Changes only this activity's resource configuration. Unlike applyLocale, it leaves the
        // JVM default locale as it was.
        val config = this.resources.configuration
        config.setLocale(Locale(language))
        this.resources.updateConfiguration(config, this.resources.displayMetrics)
    }

    override fun showEmailField() {
        val emailView = findViewById<EditText>(R.id.email)
        emailView?.visibility = View.VISIBLE
        val forgotPasswordView = findViewById<TextView>(R.id.forgot_password)
        // With passwordless registration there is no password to reset, so the forgot-password
        // link is hidden.
        forgotPasswordView?.visibility = if (config.passwordlessRegistration) View.GONE else View.VISIBLE
    }

    override fun showAccountCreatedMessage() {
        MessageHelper.showMessage(this, R.string.account_created_dialog_text, Toast.LENGTH_SHORT)
    }

    override fun showInvalidMsisdnError() {
        // Enables the primary button again before showing the dialog.
        hideProgress()
        // Uses the framework fragment manager and adds the dialog under the tag "invalid_msisdn".
        fragmentManager.beginTransaction().add(InvalidMsisdnDialog(), "invalid_msisdn").commit()
    }

    override fun showPasswordField() {
        // Progress ends first so the primary button is usable once the password field appears.
        hideProgress()

        fieldEditorActionManager.activate(R.id.password)

        // From here on, edits to the identifier reach this activity through LoginTextWatcher.
        // clearLoginFields detaches it again.
        identifierField?.addTextChangedListener(textWatcher)

        val passwordView = findViewById<EditText>(R.id.password)
        passwordView.visibility = View.VISIBLE
        findViewById<EditText>(R.id.password).requestFocus()
        // Lets the presenter implementation record that the password step is now visible.
        getViewState()?.onPasswordShown()
    }

    override fun showMsisdnError() {
        hideProgress()
        // Each field error re-enables the button, shakes the offending field and moves focus to it
        // so the user can correct it.
        shakeView(findViewById<EditText>(R.id.msisdn))
        findViewById<EditText>(R.id.msisdn).requestFocus()
    }

    override fun showEmailError() {
        hideProgress()
        shakeView(findViewById<EditText>(R.id.email))
        findViewById<EditText>(R.id.email).requestFocus()
    }

    override fun navigateToRegistration(email: String) {
        hideProgress()
        registrationNavigator.openWithEmail(email)
    }

    override fun openMagicLink(email: String) {
        val intent = Intent(this, MagicLinkActivity::class.java)
        intent.putExtra("EMAIL_ADDRESS", email)
        startActivity(intent)
    }

    override fun onMsisdnChosen(msisdn: PhoneNumber) {
        // Ends progress before handing the chosen number to the registration flow.
        hideProgress()
        registrationNavigator.openWithMsisdn(msisdn)
    }

    override fun openTermsAndConditions() {
        startActivity(Intent(this, TermsAndConditionsActivity::class.java))
    }

    override fun showLocaleChangeDialog(language: String) {
        val config = resources.configuration
        val modifiedConfig = Configuration(config).apply {
            setLocale(Locale(language))
        }
        // A context with the selected locale supplies the dialog texts, so the prompt appears in
        // the language being offered while the activity keeps its current locale.
        val context = createConfigurationContext(modifiedConfig)

        val dialog = AlertDialog.Builder(this).apply {
            setMessage(context.getText(R.string.update_locale_dialog_text))
            // Only the positive button asks the presenter to change the locale; cancel just
            // dismisses the dialog.
            setPositiveButton(context.getText(R.string.update_locale_dialog_text_ok)) { _, _ ->
                presenter.changeLocale(language)
            }
            setNegativeButton(context.getText(R.string.update_locale_dialog_text_cancel), null)
        }.create()
        dialog.show()
    }

    override fun onAuthenticationCancelled() {
        handleResult(2)
    }

    override fun setCountryFormats(supportedFormats: List<PhoneFormat>, defaultFormat: PhoneFormat) {
        // The msisdn group becomes visible once formats arrive. notifyDataSetChanged makes the
        // spinner redraw with the new formats and default.
        findViewById<LinearLayout>(R.id.msisdnGroup)?.visibility = View.VISIBLE
        with(countryCodeSpinnerAdapter) {
            setFormats(supportedFormats)
            setDefaultFormat(defaultFormat)
            notifyDataSetChanged()
        }
    }

    override fun showPasswordSent() {
        MessageHelper.showMessage(this, R.string.password_sent, Toast.LENGTH_SHORT)
    }

    override fun showInvalidEmailError() {
        hideProgress()
        fragmentManager.beginTransaction().add(InvalidEmailDialog(), "invalid_email").commit()
    }

    override fun onAuthenticationSkipped() {
        // Skipping is only accepted when the config enables it; otherwise this throws instead of
        // finishing.
        if (!config.skippingAuthenticationEnabled) {
            throw RuntimeException("Presenter should never be able to skip authentication if it's disabled.")
        }
        // RESULT_CANCELED (0) is not among 2, 3 and 4, so a skip never opens the
        // post-authentication intent. It opens the launcher only when this is the task root, then
        // finishes.
        handleResult(Activity.RESULT_CANCELED)
    }

    override fun showPasswordResetSent() {
        MessageHelper.showMessage(this, R.string.password_reset_sent, Toast.LENGTH_SHORT)
    }

    override fun attachBaseContext(newBase: Context) {
        // The base context is wrapped by ViewPump, so views inflated here go through its
        // interceptors.
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(newBase))
    }

    override fun showProgress() {
        // Progress is shown only by disabling the primary button, which blocks repeated submits;
        // hideProgress enables it again.
        ViewHelper.disable(findViewById<Button>(R.id.primary))
    }

    override fun showError(error: Throwable) {
        // The error is mapped through errorMessageFactory and shown as a short message.
        MessageHelper.showMessage(this, errorMessageFactory.getMessage(error), Toast.LENGTH_SHORT)
    }

    override fun providePresenter(): LoginPresenter {
        return component!!.presenter()
    }

    override fun createPresenterFactory(): MvpPresenterFactory<LoginView> {
        // Returns a new LoginPresenterImpl, the type that getViewState casts to.
        return LoginPresenterImpl()
    }

    override fun hideProgress() {
        ViewHelper.enable(findViewById<Button>(R.id.primary))
    }

    override fun getComponent(): LoginComponent {
        return component!!
    }

    protected fun initComponent() {
        if (component == null) {
            // The component is built only once, from the application's identity dependencies and
            // this view; later calls reuse it.
            component = LoginComponentBuilder.builder()
                    .dependencies(IdentityDependencies.create(application))
                    .view(LoginViewModule(this))
                    .build()
        }
        if (component != null) {
            // Injection runs on every call, so repeating the call re-fills the @Inject fields from
            // the same component.
            component!!.inject(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 1 is handled; other request codes and result codes not listed are
        // ignored.
        when (requestCode) {
            1 -> when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    // A cancelled flow hides the keyboard and returns the form to its empty
                    // identifier state.
                    KeyboardHelper.hideKeyboard(findViewById<EditText>(R.id.msisdn))
                    clearLoginFields()
                }
                3 -> handleResult(resultCode)
                4 -> {
                    // The finished flow may hand back the e-mail address to prefill
                    data?.getStringExtra("email")?.let {
                        findViewById<EditText>(R.id.email).setText(it)
                    }
                    handleResult(resultCode)
                }
                // Result 5 opens link-based registration without finishing this activity.
                5 -> openRegistration()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component and injected fields must exist before super.onCreate, because
        // providePresenter and getComponent force-unwrap the component.
        initComponent()
        super.onCreate(savedInstanceState)

        // The locale is applied before setContentView so the layout inflates with it.
        applyLocale()

        applyTransparentStatusBar()
        setContentView(R.layout.activity_login)

        bindClickListeners()
        setupEditorActions()

        updatePasswordHint()

        applyBackground()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (config.drawingUnderStatusBarEnabled) {
                // With drawing under the status bar, the layout flags let content extend behind
                // the bar. The transparent colour replaces the overlay colour set by
                // applyTransparentStatusBar.
                getWindow().decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
                getWindow().statusBarColor = Color.TRANSPARENT
            }
        }

        // Runs last, after the layout is set, and only when the launch intent asks for it.
        showGoodbyeDialogIfRequested()
    }

    override fun onStart() {
        super.onStart()
        setupCountrySpinners()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun clearLoginFields() {
        // The watcher is removed before any text is cleared, so setText(null) below does not
        // trigger it.
        identifierField?.removeTextChangedListener(textWatcher)
        fieldEditorActionManager.reset()

        // The identifier is cleared and focused only when it lacks focus; if the user is typing in
        // it, the text stays.
        identifierField?.takeUnless { it.hasFocus() }?.run {
            setText(null)
            requestFocus()
        }

        findViewById<EditText>(R.id.password).setText(null)
        // Clearing returns the form to the identifier step: the password is emptied and hidden,
        // then the presenter implementation is told.
        findViewById<EditText>(R.id.password).visibility = View.GONE

        getViewState()?.onFieldsCleared()
    }

    override fun showPasswordError() {
        hideProgress()
        shakeView(findViewById<EditText>(R.id.password))
        findViewById<EditText>(R.id.password).requestFocus()
    }

    override fun onRegistrationDone() {
    }

    companion object {

        @JvmStatic
        fun createLaunchIntent(context: Context?, intent: Intent?): Intent {
            return Intent(context, LoginActivity::class.java).apply {
                putExtra("no.dravanor.loyaltyapp.post_authentication_intent", intent)
            }
        }
    }
}
