/*
 * Implements GeofenceTracker by forwarding each callback to DmpTracking as a
 * "geofencing:"-prefixed event. Enable, disable, add and remove send no params. Transition and
 * notification callbacks first reject null arguments through Intrinsics checks, which throw before
 * any event is tracked, and then send their values in a new DmpEventParams.
 */
package app.analytics.impl;

import app.analytics.api.GeofenceTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpEventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class GeofenceTrackerImpl implements GeofenceTracker {
    private final DmpTracking tracker;

    public GeofenceTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onGeofencingEnabled() {
        this.tracker.track("geofencing:enabled");
    }

    @Override
    public void onGeofencesAdded() {
        this.tracker.track("geofencing:geofences_added");
    }

    @Override
    public void onGeofencesRemoved() {
        this.tracker.track("geofencing:geofences_removed");
    }

    @Override
    public void onGeofencingDisabled() {
        this.tracker.track("geofencing:disabled");
    }

    @Override
    public void onTransitionRegistered(TransitionType transitionType) {
        Intrinsics.checkNotNullParameter(transitionType, "transitionType");
        DmpEventParams eventParams = new DmpEventParams();
        // The enum value itself is stored here, not its name string as RewardsTrackerImpl does
        // with its source; toString on it gives "Enter", "Exit" or "Dwell".
        eventParams.put("transition_type", transitionType);
        this.tracker.track("geofencing:transition_registered", eventParams);
    }

    @Override
    public void onNotificationSucceeded(String identifier) {
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("identifier", identifier);
        this.tracker.track("geofencing:notification_succeed", eventParams);
    }

    @Override
    public void onNotificationFailed(String reason, String identifier) {
        // Both strings are required: a null reason or identifier throws before the params are
        // built, so no failure event is tracked for that call.
        Intrinsics.checkNotNullParameter(reason, "reason");
        Intrinsics.checkNotNullParameter(identifier, "identifier");
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reason", reason);
        eventParams.put("identifier", identifier);
        this.tracker.track("geofencing:notification_failed", eventParams);
    }
}
