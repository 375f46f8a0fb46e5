package no.dravanor.loyaltyapp.app.di.components;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.LauncherActivity;
import no.dravanor.loyaltyapp.app.WebActivity;

/**
 * The graph of one activity: the app graph plus the activity (ActivityHolderModule).
 */
public interface NavigationComponent {
    /**
     * Fills the activity's injected fields from the app graph; call it before those fields are
     * used.
     */
    void inject(LauncherActivity activity);

    void injectHomeWebActivity(HomeWebActivity activity);

    void injectWebActivity(WebActivity activity);

    /**
     * A new drawer for this component's activity on every call.
     */
    NavigationDelegate navigationDelegate();
}
