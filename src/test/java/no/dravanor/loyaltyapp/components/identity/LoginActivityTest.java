/*
 * Robolectric tests of the login activity in phone-number mode, where the backend's answers for
 * each number, password or address decide which branch runs. open() creates the activity, swaps in
 * a config from IdentityFakes for both the activity and its presenter, and only then starts it, so
 * the set-up done on start uses the recording fakes. Helpers fill a field and press the primary
 * button, which advances each step. Server responses arrive asynchronously, so steps that depend
 * on them poll with await; started activities and results are read and injected through the
 * Robolectric shadow.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.login.TermsAndConditionsActivity;
import no.dravanor.loyaltyapp.components.identity.magicLink.MagicLinkActivity;
import no.dravanor.loyaltyapp.components.identity.msisdn.CountryResource;
import no.dravanor.loyaltyapp.components.identity.registration.RegistrationLoginWithLinkActivity;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTestBase {
    /**
     * JUnit builds a new instance for each test method, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();
    private LoginActivity activity;

    /** Opens the login screen of the app, its config switched before onStart. */
    private void open(Intent postAuthentication, boolean passwordless, LocalePickerConfig picker) {
        // create() runs only onCreate, which leaves room to replace the config before onStart.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class,
                LoginActivity.createLaunchIntent(app(), postAuthentication)).create();
        activity = controller.get();
        IdentityConfig config = IdentityFakes.config(app().getIdentityConfig(), calls, LoginIdentifierType.Msisdn,
                passwordless, true, picker);
        // The activity and its presenter each hold a config, so both get the faked one.
        activity.config = config;
        ((LoginPresenterImpl) activity.getPresenter()).setConfig(config);
        // Starting now records onLoginOpened into calls through the fake tracker.
        controller.start().resume().visible();
    }

    private void open() {
        // No post-login intent, the password flow, and the default locale picker.
        open(null, false, LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE);
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private void submit(int field, String text) {
        ((EditText) view(field)).setText(text);
        view(R.id.primary).performClick();
    }

    /**
     * Peeking waits without consuming; getNextStartedActivity then removes the intent from the
     * queue, so a later call sees the next one.
     */
    private Intent awaitStarted() throws InterruptedException {
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensWithPhoneFieldAndDefaultCountryCode() {
        open();
        Spinner countries = view(R.id.country_code_spinner);
        assertEquals(View.VISIBLE, view(R.id.msisdnGroup).getVisibility());
        // The preselected country matches the "47" that IdentityFakes.config passes.
        assertEquals("47", ((CountryResource) countries.getSelectedItem()).countryCode());
        assertEquals(View.GONE, view(R.id.password).getVisibility());
        assertEquals(View.GONE, view(R.id.email).getVisibility());
        // Skip is shown because open() builds the config with skipping on.
        assertEquals(View.VISIBLE, view(R.id.skip).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.footer).getVisibility());
        assertTrue(calls.contains("onLoginOpened"));
    }

    @Test
    public void passwordLoginStoresSessionAndGoesOn() throws Exception {
        open();
        // The spaced input is normalized: the stored identifier checked below is the country code
        // prefix followed by the digits without spaces.
        submit(R.id.msisdn, "912 34 567");
        // A known number reveals the password field instead of logging in.
        await(() -> view(R.id.password).getVisibility() == View.VISIBLE);
        assertTrue(calls.contains("onLoginUserExists"));
        assertTrue(view(R.id.primary).isEnabled());

        submit(R.id.password, "wrong");
        // A wrong password reports a failure, refocuses the password field, re-enables the button
        // and stores no session.
        await(() -> calls.contains("onLoginFailed"));
        assertTrue(view(R.id.password).isFocused());
        assertTrue(view(R.id.primary).isEnabled());
        assertNull(new SessionStorage(app()).currentSession());

        // The correct password stores the member's session, reports success with the member id as
        // first argument and calls the post-authentication step before the activity finishes.
        submit(R.id.password, "secret1");
        await(activity::isFinishing);
        assertEquals(2, shadowOf(activity).getResultCode());
        Session session = new SessionStorage(app()).currentSession();
        assertEquals(1, session.getMemberId());
        assertEquals("+4791234567", session.getIdentifier());
        assertTrue(calls.contains("onLoginSucceeded:1"));
        assertTrue(calls.stream().anyMatch(c -> c.startsWith("onAuthenticated:")));
    }

    @Test
    public void editingTheIdentifierAfterThePasswordStepClearsTheForm() throws Exception {
        open();
        submit(R.id.msisdn, "91234567");
        await(() -> view(R.id.password).getVisibility() == View.VISIBLE);
        ((EditText) view(R.id.password)).setText("secret1");
        ((EditText) view(R.id.msisdn)).append("8");
        assertEquals(View.GONE, view(R.id.password).getVisibility());
        assertEquals("", ((EditText) view(R.id.password)).getText().toString());
    }

    @Test
    public void registrationHandOffAndItsResults() throws Exception {
        // This intent is passed as the step to run after login.
        Intent afterLogin = new Intent(app(), TermsAndConditionsActivity.class);
        open(afterLogin, false, LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE);
        // An unknown number hands off to registration with the full prefixed number as extra.
        submit(R.id.msisdn, "99999999");
        Intent registration = awaitStarted();
        assertEquals(RegistrationLoginWithLinkActivity.class.getName(), registration.getComponent().getClassName());
        assertEquals("+4799999999", registration.getStringExtra("msisdn"));
        assertTrue(calls.contains("onLoginUserMissing"));

        // A registration result code with an address extra fills the email field, starts the
        // after-login intent and finishes with that same code.
        shadowOf(activity).receiveResult(registration, 4, new Intent().putExtra("email", "new@example.com"));
        assertEquals("new@example.com", ((EditText) view(R.id.email)).getText().toString());
        assertEquals(afterLogin.getComponent(), shadowOf(activity).getNextStartedActivity().getComponent());
        assertTrue(activity.isFinishing());
        assertEquals(4, shadowOf(activity).getResultCode());
    }

    @Test
    public void registrationResultsResetTheFormOrReopenRegistration() throws Exception {
        open();
        submit(R.id.msisdn, "99999999");
        Intent registration = awaitStarted();
        // While registration is still pending, a known number reaches the password step; a
        // cancelled registration result then resets the form.
        submit(R.id.msisdn, "91234567");
        await(() -> view(R.id.password).getVisibility() == View.VISIBLE);
        shadowOf(activity).receiveResult(registration, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, view(R.id.password).getVisibility());

        // Result code 5 opens registration again and keeps the login screen open.
        shadowOf(activity).receiveResult(registration, 5, null);
        assertEquals(RegistrationLoginWithLinkActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void inputErrorsShakeOrExplain() {
        open();
        // An empty number only shakes the field, seen as an animation on it.
        submit(R.id.msisdn, "");
        assertNotNull(view(R.id.msisdn).getAnimation());
        // A too-short number shows a dialog fragment tagged invalid_msisdn; idling the main looper
        // commits that transaction before the lookup.
        submit(R.id.msisdn, "12");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(activity.getFragmentManager().findFragmentByTag("invalid_msisdn"));
    }

    @Test
    public void magicLinkIsRequestedAndShown() throws Exception {
        // With passwordless set, submitting a number requests a magic link instead of a password.
        open(null, true, LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE);
        submit(R.id.msisdn, "98765432");
        Intent magicLink = awaitStarted();
        assertEquals(MagicLinkActivity.class.getName(), magicLink.getComponent().getClassName());
        // In this mode the extra named EMAIL_ADDRESS carries the prefixed phone number.
        assertEquals("+4798765432", magicLink.getStringExtra("EMAIL_ADDRESS"));
    }

    @Test
    public void skipEndsWithResultCanceled() {
        open();
        view(R.id.skip).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertTrue(calls.contains("onLoginSkipped"));
    }

    @Test
    public void forgotPasswordAsksForAResetOrShowsTheError() throws Exception {
        // The email field is filled directly, as forgot-password reads it; a known address gets
        // the reset-sent toast, an unknown one the unknown-error toast.
        open();
        ((EditText) view(R.id.email)).setText("anna@example.com");
        view(R.id.forgot_password).performClick();
        await(() -> activity.getString(R.string.password_reset_sent).equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) view(R.id.email)).setText("nobody@example.com");
        view(R.id.forgot_password).performClick();
        await(() -> activity.getString(R.string.error_login_unknown).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void footerOpensTheTerms() {
        open();
        view(R.id.footer).performClick();
        assertEquals(TermsAndConditionsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calls.contains("onTermsOpened"));
    }

    @Test
    public void choosingAnotherLanguageAsksInItAndAppliesIt() {
        // With two locale tags configured the picker spinner is shown.
        open(null, false, new LocalePickerConfig.LocaleList(List.of("en", "nb")));
        Spinner locales = view(R.id.localePickerSpinner);
        assertEquals(View.VISIBLE, locales.getVisibility());
        // Choosing the second tag asks for confirmation in that language, Norwegian, before
        // switching.
        locales.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Vil du bytte språk i appen?",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE)
                .performClick();
        // Idling applies the change, so both the config's locale provider and the activity's
        // resources report the new language.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("nb", activity.config.getAppLocaleProvider().getLocaleTag());
        assertEquals("nb", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
