/*
 * Declares the callbacks that report account events: consent, interests, login, member card,
 * profile, registration and terms screens. Only the successful login and registration callbacks
 * carry a member id.
 */
package app.analytics.api;

public interface AccountTracker extends Tracker {
    void onConsentsFailed();

    void onConsentsOpened();

    void onConsentsSucceeded();

    void onInterestsOpened();

    void onLoginFailed();

    void onLoginOpened();

    void onLoginSkipped();

    void onLoginSucceeded(int memberId);

    void onLoginUserExists();

    void onLoginUserMissing();

    void onMemberCardOpened();

    void onProfileLoggedOut();

    void onProfileOpened();

    void onProfileUpdated();

    void onRegistrationFailed();

    void onRegistrationInvalidForm();

    void onRegistrationSucceeded(int memberId);

    void onTermsOpened();
}
