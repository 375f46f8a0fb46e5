package no.dravanor.loyaltyapp;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;

import app.analytics.api.Tracker;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import no.dravanor.loyaltyapp.app.App;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import standin.DmpRoutes;
import standin.LoyaltyApiStandIn;

/**
 * Runs a test with App as the application and the loyalty API stand-in on 127.0.0.1, fresh for
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Static, so every test class in a sandbox shares one server.
     */
    protected static MockWebServer server;
    protected LoyaltyApiStandIn api;

    @BeforeClass
    public static void startApi() throws Exception {
        // Started only on the first call in a sandbox.
        if (server == null) {
            server = LoyaltyApiStandIn.start();
        }
        // Each Robolectric sandbox has its own server; the setting must name this one.
        System.setProperty("loyalty.api.url", server.url("/api").toString());
    }

    @Before
    public void freshApi() {
        // A new dispatcher per test, so recorded events and issued tokens do not carry over
        // between tests.
        api = new LoyaltyApiStandIn();
        server.setDispatcher(api);
    }

    @After
    public void resetPicasso() throws Exception {
        // Picasso keeps a static singleton; clearing it lets the next test build one for its own
        // application.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    protected App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Logs the member in as a finished login would leave it: tokens issued and stored. */
    protected Session login(int memberId, String identifier) {
        // The tokens are issued by the test server for this member id.
        JsonObject tokens = api.issueTokens(memberId);
        Session session = new Session(tokens.get("access_token").getAsString(),
                tokens.get("refresh_token").getAsString(), memberId, identifier);
        // Stored the way a login stores it, so the session provider reads it back.
        new SessionStorage(app()).store(session);
        return session;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected void await(BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of about 10 ms give the condition roughly 5 seconds before failing.
        for (int i = 0; i < 500; i++) {
            // Idling first runs queued main-looper work, where the answers are delivered.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("condition not reached");
    }

    /** Flushes the tracker and waits until the DMP collector has received every event. */
    protected void assertTracked(Tracker tracker, String... events) throws InterruptedException {
        // Flushes first, so queued events are sent before the wait.
        tracker.flush();
        DmpRoutes dmp = api.routes(DmpRoutes.class);
        // Each event only has to arrive once, in any order; extra events do not fail the check.
        await(() -> Arrays.stream(events).allMatch(event ->
                dmp.received.stream().anyMatch(e -> e.get("event").getAsString().equals(event))));
    }
}
