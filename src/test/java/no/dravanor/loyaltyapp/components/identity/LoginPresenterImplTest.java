/*
 * Drives LoginPresenterImpl directly in e-mail mode, without an activity. presenter() wires a
 * recording fake view, the faked config, an API built from that config and real session storage
 * before any test call, so view, tracker and post-authentication calls all collect in one list.
 * Validation errors are recorded synchronously; lookups and logins go over the network, so those
 * steps poll with await.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.identity.api.IdentityApi;
import no.dravanor.loyaltyapp.components.identity.login.LoginPresenterImpl;
import no.dravanor.loyaltyapp.components.identity.login.LoginView;
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import org.junit.Test;

/** The e-mail login mode, on the presenter with a recording view. */
public class LoginPresenterImplTest extends AppTestBase {
    private final List<String> calls = new ArrayList<>();

    private LoginPresenterImpl presenter(boolean passwordless, boolean skipping) {
        IdentityConfig config = IdentityFakes.config(app().getIdentityConfig(), calls, LoginIdentifierType.Email,
                passwordless, skipping, LocalePickerConfig.DefaultLocalePickerConfig.INSTANCE);
        LoginPresenterImpl presenter = new LoginPresenterImpl();
        presenter.setView(IdentityFakes.fake(LoginView.class, "view", calls));
        presenter.setConfig(config);
        // The API is built from the faked config, which carries the app's base URL and HTTP
        // client.
        presenter.setApi(IdentityApi.Companion.create(config));
        presenter.setSessionStorage(new SessionStorage(app()));
        return presenter;
    }

    @Test
    public void emailIsValidatedLookedUpAndLoggedIn() throws Exception {
        LoginPresenterImpl presenter = presenter(false, true);
        presenter.onViewStarted();
        assertTrue(calls.contains("showEmailField"));
        // A blank address gives showEmailError and a malformed one showInvalidEmailError, both
        // before any request, so no waiting is needed.
        presenter.loginWithPassword(" ", "");
        assertTrue(calls.contains("showEmailError"));
        presenter.loginWithPassword("anna@", "");
        assertTrue(calls.contains("showInvalidEmailError"));

        // An unknown address leads to registration with the address as first argument; a known one
        // shows the password field.
        presenter.loginWithPassword("new@example.com", "");
        await(() -> calls.contains("navigateToRegistration:new@example.com"));
        presenter.loginWithPassword("Anna@example.com", "");
        await(() -> calls.contains("showPasswordField"));

        // Once the password field is shown, an empty password is rejected with showPasswordError
        // rather than looking the address up again.
        presenter.onPasswordShown();
        presenter.loginWithPassword("Anna@example.com", "");
        assertTrue(calls.contains("showPasswordError"));
        presenter.loginWithPassword("Anna@example.com", "secret1");
        // The test takes onAuthenticationCancelled as the sign that login has finished; the
        // session keeps the address's capital letter as typed.
        await(() -> calls.contains("onAuthenticationCancelled"));
        assertEquals("Anna@example.com", new SessionStorage(app()).currentSession().getIdentifier());
    }

    @Test
    public void magicLinkGoesToTheEmailOrShowsTheError() throws Exception {
        LoginPresenterImpl presenter = presenter(true, true);
        assertTrue(presenter.isMagicLinkEnabled());
        // In e-mail mode loginWithMsisdn takes an address: a known one opens the magic link
        // screen, an unknown one shows an error.
        presenter.loginWithMsisdn("bo@example.com", null, true);
        await(() -> calls.contains("openMagicLink:bo@example.com"));
        presenter.loginWithMsisdn("nobody@example.com", null, true);
        await(() -> calls.stream().anyMatch(c -> c.startsWith("showError:")));
    }

    @Test
    public void disabledSkipIsIgnored() {
        // With skipping off, skipAuthentication records nothing, not even a tracker call.
        presenter(false, false).skipAuthentication();
        assertTrue(calls.isEmpty());
    }

    @Test
    public void sameLocaleAsksNothing() {
        LoginPresenterImpl presenter = presenter(false, true);
        // The fake config's locale provider is already "en", so choosing it again asks nothing.
        presenter.onLocaleSelected("en");
        assertTrue(calls.isEmpty());
    }
}
