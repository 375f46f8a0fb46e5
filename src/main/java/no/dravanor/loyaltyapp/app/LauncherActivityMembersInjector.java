/*
 * Members injector for LauncherActivity that fills three package-visible fields from providers:
 * Analytics, SessionProvider and PostAuthenticationOperation. It is built through the static
 * create factory and used once per activity instance. It gives the launcher the same tracker and
 * session access as the web screens, and the operation App.syncIdentity runs for a restored
 * session.
 */
package no.dravanor.loyaltyapp.app;

import dagger.MembersInjector;

import javax.inject.Provider;

import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

public final class LauncherActivityMembersInjector implements MembersInjector<LauncherActivity> {

    private final Provider<Analytics> analyticsTracker;
    private final Provider<SessionProvider> sessionProvider;
    /**
     * Each field holds a Provider rather than a value, so dependencies are resolved only when
     * injectMembers runs, not when the injector is created.
     */
    private final Provider<PostAuthenticationOperation> postAuthenticationOperation;

    public LauncherActivityMembersInjector(
            Provider<Analytics> analyticsTrackerProvider,
            Provider<SessionProvider> sessionProvider,
            Provider<PostAuthenticationOperation> postAuthenticationOperationProvider) {
        this.analyticsTracker = analyticsTrackerProvider;
        this.sessionProvider = sessionProvider;
        this.postAuthenticationOperation = postAuthenticationOperationProvider;
    }

    /**
     * Keeps the constructor's argument order. Callers must pass the analytics, session and
     * post-authentication providers in that order, because all three are Provider types and a swap
     * would not compile only where the generic types differ.
     */
    public static MembersInjector<LauncherActivity> create(
            Provider<Analytics> analyticsTracker,
            Provider<SessionProvider> sessionProvider,
            Provider<PostAuthenticationOperation> postAuthenticationOperation) {
        return new LauncherActivityMembersInjector(analyticsTracker, sessionProvider, postAuthenticationOperation);
    }

    @Override
    public void injectMembers(LauncherActivity instance) {
        // Checked before any provider is called, so a null target throws without resolving a
        // dependency.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in declaration order. If a provider throws, the fields before it are
        // set and the rest stay null.
        instance.analytics = analyticsTracker.get();
        instance.sessionProvider = sessionProvider.get();
        instance.postAuthenticationOperation = postAuthenticationOperation.get();
    }
}
