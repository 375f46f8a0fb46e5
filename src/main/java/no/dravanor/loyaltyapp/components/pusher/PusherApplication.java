package no.dravanor.loyaltyapp.components.pusher;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;

/**
 * The application as the push component and the locale code see it.
 */
public interface PusherApplication {
    /**
     * Read by RxPusher.init, which casts the application to this interface.
     */
    PusherConfig getPusherConfig();

    AppComponent getComponent();
}
