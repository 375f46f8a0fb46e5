package lib.loyalty.core.components.welcome.callback;

/**
 * Called by the welcome screen when the member has gone through it.
 */
public interface WelcomeCallback {
    /**
     * Handed to WelcomeConfig, which ConfigModule builds from this callback.
     */
    void onWelcomeCompleted();
}
