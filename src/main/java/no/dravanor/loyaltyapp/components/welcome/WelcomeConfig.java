package no.dravanor.loyaltyapp.components.welcome;

import lib.loyalty.core.components.welcome.callback.WelcomeCallback;

/**
 * Settings of the welcome screen: what runs when the member has gone through it.
 */
public final class WelcomeConfig {
    private final WelcomeCallback callback;

    /**
     * WelcomeActivity invokes it on continue, before the screen finishes.
     */
    public WelcomeConfig(WelcomeCallback callback) {
        this.callback = callback;
    }

    public WelcomeCallback getCallback() {
        return callback;
    }
}
