/*
 * Implements AccountTracker by turning each callback into a named event on one DmpTracking
 * instance, which is passed in at construction and also receives flush calls. Most callbacks send
 * only the event name. Login and registration success switch the tracked identity: each resets the
 * user, attaches a member_id user parameter and then tracks, so the success event is sent after
 * the member params are set. Logout tracks before it resets.
 */
package app.analytics.impl;

import app.analytics.api.AccountTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpEventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class AccountTrackerImpl implements AccountTracker {
    private final DmpTracking tracker;

    public AccountTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onConsentsOpened() {
        this.tracker.track("consents:screen_open");
    }

    @Override
    public void onConsentsFailed() {
        this.tracker.track("consents:failure");
    }

    @Override
    public void onConsentsSucceeded() {
        this.tracker.track("consents:success");
    }

    @Override
    public void onInterestsOpened() {
        this.tracker.track("interests:open");
    }

    @Override
    public void onLoginUserExists() {
        this.tracker.track("login:user_exists");
    }

    @Override
    public void onLoginUserMissing() {
        this.tracker.track("login:user_missing");
    }

    @Override
    public void onLoginOpened() {
        this.tracker.track("login:open");
    }

    @Override
    public void onLoginFailed() {
        this.tracker.track("login:failed");
    }

    @Override
    public void onLoginSkipped() {
        this.tracker.track("login:skipped");
        // This is the only account callback that calls flush right after tracking, apart from
        // flush() itself.
        this.tracker.flush();
    }

    @Override
    public void onLoginSucceeded(int memberId) {
        // Recorded for the current (guest) user before switching to the member's identity.
        this.tracker.track("login:success:guest");
        // Login success is tracked twice. The ":guest" variant is sent before the reset, and
        // "login:success" is sent after the member params are set, so each side of the identity
        // switch gets one event.
        this.tracker.resetUser();
        this.tracker.setUserParams(buildMemberParams(memberId));
        this.tracker.track("login:success");
    }

    @Override
    public void onMemberCardOpened() {
        this.tracker.track("member_card:open");
    }

    @Override
    public void onProfileUpdated() {
        this.tracker.track("profile:updated");
    }

    @Override
    public void onProfileOpened() {
        this.tracker.track("profile:open");
    }

    @Override
    public void onProfileLoggedOut() {
        this.tracker.track("profile:logout");
        // The reset comes after the track call, so the logout event is sent while the params set
        // at login or registration are still in place.
        this.tracker.resetUser();
    }

    @Override
    public void onTermsOpened() {
        this.tracker.track("terms:open");
    }

    @Override
    public void onRegistrationFailed() {
        this.tracker.track("registration:failed");
    }

    @Override
    public void onRegistrationInvalidForm() {
        this.tracker.track("registration:invalid_form");
    }

    @Override
    public void onRegistrationSucceeded(int memberId) {
        // This is the same reset-then-set order as login, but no event is tracked for the user
        // before registration.
        this.tracker.resetUser();
        this.tracker.setUserParams(buildMemberParams(memberId));
        this.tracker.track("registration:success");
    }

    /**
     * Builds a new one-entry param set holding the int id under "member_id"; for example, memberId
     * 42 yields member_id 42. Login and registration each get their own instance.
     */
    private final DmpEventParams buildMemberParams(int memberId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("member_id", memberId);
        return eventParams;
    }
}
