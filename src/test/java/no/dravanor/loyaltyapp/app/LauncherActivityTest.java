/*
 * Drives LauncherActivity under Robolectric and checks which screen it starts next for each kind
 * of stored state: fresh install, stored session, outdated version, pending consents, geofencing
 * onboarding and push links. Each test builds a launcher, takes the next started intent from its
 * shadow, and feeds a result back with receiveResult to move the flow one step, so the order of
 * next() and receiveResult calls follows the order of screens. State is prepared beforehand
 * through the same helpers the launcher reads (login, GettingStartedPrefs, LoginRequirement,
 * GeofencingRequirement), while app(), api, login and await come from AppTestBase.
 */
package no.dravanor.loyaltyapp.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingRequirement;
import no.dravanor.loyaltyapp.components.geofencing.onboarding.GeofencingOnboardingActivity;
import no.dravanor.loyaltyapp.components.identity.LoginRequirement;
import no.dravanor.loyaltyapp.components.identity.consents.ConsentsAcceptanceActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.pusher.PushHandlingActivity;
import no.dravanor.loyaltyapp.components.pusher.RxPusher;
import no.dravanor.loyaltyapp.components.vcs.VcsActivity;
import no.dravanor.loyaltyapp.components.welcome.GettingStartedPrefs;
import no.dravanor.loyaltyapp.components.welcome.WelcomeActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import standin.DmpRoutes;

public class LauncherActivityTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so anything the launcher starts in onCreate or
     * onResume is already recorded on its shadow when this returns.
     */
    private LauncherActivity launch(Intent intent) {
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    private LauncherActivity launch() {
        return launch(new Intent(app(), LauncherActivity.class));
    }

    /**
     * Takes the next startActivityForResult call recorded by the shadow and checks both its target
     * class and its request code. The returned record's intent is what later goes into
     * receiveResult, which finds the request code by that intent. Calling this twice consumes two
     * started activities in order.
     */
    private static IntentForResult next(Activity activity, Class<?> expected, int requestCode) {
        IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /**
     * Resolves the next plain startActivity intent through the package manager instead of reading
     * its component, so an intent that names no component is still mapped to an activity class.
     */
    private void assertOpened(Activity activity, Class<?> expected) {
        assertEquals(expected.getName(),
                shadowOf(activity).getNextStartedActivity().resolveActivity(app().getPackageManager()).getClassName());
    }

    /**
     * Builds the started screen from the intent the launcher produced, so its extras arrive as
     * they would in the real flow.
     */
    private <T extends Activity> T screen(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The member has been through everything the launcher asks for. */
    private Session settledMember() {
        // Member id 1 is logged in, and each later call marks one launcher gate as passed: getting
        // started seen, consents accepted for that same member id, and geofencing onboarding done.
        Session session = login(1, "+4791234567");
        GettingStartedPrefs.markGettingStartedSeen(app());
        LoginRequirement.onConsentsAccepted(app(), 1);
        GeofencingRequirement.INSTANCE.markOnboardingDone();
        return session;
    }

    @Test
    public void freshInstallShowsWelcomeThenLogin() {
        // With no stored state, the first request is the welcome screen with request code 2.
        LauncherActivity launcher = launch();
        IntentForResult welcome = next(launcher, WelcomeActivity.class, 2);
        WelcomeActivity screen = screen(WelcomeActivity.class, welcome.intent);
        // Continue returns RESULT_OK and also clears shouldShow, so a later launch does not offer
        // welcome again.
        screen.findViewById(R.id.welcome_continue).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertFalse(WelcomeActivity.shouldShow(app()));

        // Feeding OK back moves the launcher on to login with request code 1, and it stays open to
        // receive that result.
        shadowOf(launcher).receiveResult(welcome.intent, Activity.RESULT_OK, null);
        next(launcher, LoginActivity.class, 1);
        assertFalse(launcher.isFinishing());
    }

    @Test
    public void welcomeBackClosesTheLauncher() {
        LauncherActivity launcher = launch();
        IntentForResult welcome = next(launcher, WelcomeActivity.class, 2);
        WelcomeActivity screen = screen(WelcomeActivity.class, welcome.intent);
        // Back cancels the welcome screen and leaves shouldShow set, so the next launch shows
        // welcome again.
        screen.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        assertTrue(WelcomeActivity.shouldShow(app()));

        // A cancelled welcome result makes the launcher finish itself.
        shadowOf(launcher).receiveResult(welcome.intent, Activity.RESULT_CANCELED, null);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void loginResultsOpenHomeOrLeaveTheLauncherOpen() {
        // The same flow runs once per result code, and each pass builds a fresh launcher so that
        // started intents from an earlier pass are not read.
        for (int code : new int[] {Activity.RESULT_CANCELED, 2, 3, 4, Activity.RESULT_OK}) {
            LauncherActivity launcher = launch();
            shadowOf(launcher).receiveResult(next(launcher, WelcomeActivity.class, 2).intent, Activity.RESULT_OK, null);
            shadowOf(launcher).receiveResult(next(launcher, LoginActivity.class, 1).intent, code, null);
            // Only RESULT_CANCELED, 2 and 3 open HomeWebActivity and finish the launcher. For 4
            // and RESULT_OK the launcher stays open and the next started activity still shows
            // LoginActivity; for example, code 4 gives isFinishing false.
            boolean home = code == Activity.RESULT_CANCELED || code == 2 || code == 3;
            assertEquals("result " + code, home, launcher.isFinishing());
            if (home) {
                assertOpened(launcher, HomeWebActivity.class);
            } else {
                assertEquals(LoginActivity.class.getName(),
                        shadowOf(launcher).peekNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void storedSessionRunsPostAuthenticationThenHome() {
        // A fully settled stored session skips every request screen: the launcher hands the
        // session to RxPusher (the same access token), opens HomeWebActivity directly and
        // finishes.
        Session session = settledMember();
        LauncherActivity launcher = launch();
        assertEquals(session.getAccessToken(), RxPusher.Companion.getSession().getAccessToken());
        assertOpened(launcher, HomeWebActivity.class);
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void outdatedVersionAsksFirst() {
        // Setting the installed versionCode to 0 makes the version screen (VcsActivity, request
        // code 4) come before welcome.
        shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName()).versionCode = 0;
        LauncherActivity launcher = launch();
        IntentForResult vcs = next(launcher, VcsActivity.class, 4);
        VcsActivity screen = screen(VcsActivity.class, vcs.intent);
        // Continue on the version screen returns OK, and the launcher then resumes the normal flow
        // at the welcome request.
        screen.findViewById(R.id.vcs_continue).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        shadowOf(launcher).receiveResult(vcs.intent, Activity.RESULT_OK, null);
        next(launcher, WelcomeActivity.class, 2);

        // A second launcher shows the version screen again. Closing it returns RESULT_CANCELED,
        // which finishes that launcher.
        LauncherActivity closed = launch();
        vcs = next(closed, VcsActivity.class, 4);
        screen = screen(VcsActivity.class, vcs.intent);
        screen.findViewById(R.id.vcs_close).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
        shadowOf(closed).receiveResult(vcs.intent, Activity.RESULT_CANCELED, null);
        assertTrue(closed.isFinishing());

        // With getting started already seen and no session, OK on the version screen skips welcome
        // and starts geofencing onboarding with a plain start.
        GettingStartedPrefs.markGettingStartedSeen(app());
        LauncherActivity welcomed = launch();
        vcs = next(welcomed, VcsActivity.class, 4);
        shadowOf(welcomed).receiveResult(vcs.intent, Activity.RESULT_OK, null);
        assertOpened(welcomed, GeofencingOnboardingActivity.class);
    }

    @Test
    public void dueConsentsComeBeforeHome() {
        // The member is logged in and past welcome but has not accepted consents, so each launch
        // asks for consents with request code 5.
        Session session = login(1, "+4791234567");
        GettingStartedPrefs.markGettingStartedSeen(app());
        LauncherActivity launcher = launch();
        IntentForResult consents = next(launcher, ConsentsAcceptanceActivity.class, 5);
        // Two launchers wait on a consents result at the same time, so the same OK result can be
        // checked first with onboarding still due and then with it done.
        LauncherActivity onboarded = launch();
        IntentForResult consentsAgain = next(onboarded, ConsentsAcceptanceActivity.class, 5);
        // Consents are accepted before the result is delivered. The launcher then checks the
        // remaining gates, and because onboarding is still due, it opens
        // GeofencingOnboardingActivity.
        LoginRequirement.onConsentsAccepted(app(), session.getMemberId());
        shadowOf(launcher).receiveResult(consents.intent, Activity.RESULT_OK, null);
        assertOpened(launcher, GeofencingOnboardingActivity.class);

        // Once onboarding is also marked done, the same OK result leads the second launcher home
        // and hands the session to RxPusher.
        GeofencingRequirement.INSTANCE.markOnboardingDone();
        shadowOf(onboarded).receiveResult(consentsAgain.intent, Activity.RESULT_OK, null);
        assertOpened(onboarded, HomeWebActivity.class);
        assertEquals(session.getAccessToken(), RxPusher.Companion.getSession().getAccessToken());
    }

    @Test
    public void geofencingOnboardingOpensHomeWhenDone() {
        // Without a session but past getting started, the launcher starts onboarding with a plain
        // start and finishes at once, so the onboarding screen itself has to lead home.
        GettingStartedPrefs.markGettingStartedSeen(app());
        LauncherActivity launcher = launch();
        Intent onboarding = shadowOf(launcher).getNextStartedActivity();
        assertEquals(GeofencingOnboardingActivity.class.getName(), onboarding.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        GeofencingOnboardingActivity screen = screen(GeofencingOnboardingActivity.class, onboarding);
        // Enabling geofencing turns it on, clears the onboarding requirement and opens
        // HomeWebActivity from the onboarding screen.
        screen.findViewById(R.id.geofencing_enable).performClick();
        assertOpened(screen, HomeWebActivity.class);
        assertTrue(GeofencingRequirement.INSTANCE.isGeofencingOn());
        assertFalse(GeofencingRequirement.INSTANCE.isRequired());
    }

    @Test
    public void pushLinkOpensInsideTheAppOnlyWithASession() {
        // The push target travels in the uri extra. A guest launcher ignores it and makes the
        // usual welcome request.
        Intent push = new Intent(app(), LauncherActivity.class).putExtra("uri", "loyaltyapp://offers");
        LauncherActivity guest = launch(push);
        next(guest, WelcomeActivity.class, 2);

        // After settledMember, the same push intent is handed off immediately instead of going
        // through any gate screen.
        settledMember();
        // The launcher finishes in onCreate, so the system neither starts nor resumes it.
        LauncherActivity member = Robolectric.buildActivity(LauncherActivity.class, push).create().get();
        Intent handling = shadowOf(member).getNextStartedActivity();
        assertEquals(PushHandlingActivity.class.getName(), handling.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK clears the existing task, so the push handler becomes its root.
        assertTrue((handling.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(member.isFinishing());

        assertOpened(screen(PushHandlingActivity.class, handling), OffersActivity.class);
        handling.putExtra("uri", "https://elsewhere.example/page");
        assertOpened(screen(PushHandlingActivity.class, handling), HomeWebActivity.class);
    }

    @Test
    public void resumeTracksAppOpenAndDestroyFlushes() throws InterruptedException {
        settledMember();
        // Resume records an app:open event and the destroy step leads to its delivery to the
        // DmpRoutes of the test API. await polls until the event arrives.
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        launcher.pause().stop().destroy();
        DmpRoutes collector = api.routes(DmpRoutes.class);
        await(() -> collector.received.stream().anyMatch(e -> e.get("event").getAsString().equals("app:open")));
    }
}
