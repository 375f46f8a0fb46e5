/*
 * WelcomeActivity casts the Application to this to reach the callback that runs on continue.
 */
package no.dravanor.loyaltyapp.components.welcome;

public interface ConfigProvider {
    WelcomeConfig getWelcomeConfig();
}
