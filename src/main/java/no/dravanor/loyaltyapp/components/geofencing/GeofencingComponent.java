/*
 * Immutable settings read through GeofencingConfigProvider by GeofencingRequirement and
 * GeofencingActivity.
 */
package no.dravanor.loyaltyapp.components.geofencing;

import app.analytics.api.GeofenceTracker;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;

/**
 * Settings of geofencing: whether the app offers it at all, its tracker and the drawer factory.
 */
public final class GeofencingComponent {
    /**
     * When false, GeofencingRequirement.isRequired is false whatever the onboarding flag says.
     */
    private final boolean enabled;
    /**
     * Gets onGeofencingEnabled or onGeofencingDisabled on each switch change, through
     * GeofencingRequirement.setGeofencingOn.
     */
    private final GeofenceTracker analytics;
    /**
     * GeofencingActivity creates its drawer delegate from this factory, passing itself.
     */
    private final NavigationDelegateFactory navigationDelegateFactory;

    public GeofencingComponent(boolean enabled, GeofenceTracker analytics,
                               NavigationDelegateFactory navigationDelegateFactory) {
        this.enabled = enabled;
        this.analytics = analytics;
        this.navigationDelegateFactory = navigationDelegateFactory;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public GeofenceTracker getAnalytics() {
        return analytics;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }
}
