/*
 * Declares geofencing callbacks for enabling and disabling geofencing, adding and removing
 * geofences, registered transitions, and notification outcomes. Each notification outcome carries
 * an identifier, and a failure also carries a reason.
 */
package app.analytics.api;

import kotlin.jvm.internal.Intrinsics;

public interface GeofenceTracker extends Tracker {

    /**
     * Each constant holds a display name, and toString returns it, so converting a constant to a
     * string yields "Enter", "Exit" or "Dwell" rather than the constant name.
     */
    public enum TransitionType {
        ENTER("Enter"),
        EXIT("Exit"),
        DWELL("Dwell");
        
        private final String typeName;

        private TransitionType(String typeName) {
            Intrinsics.checkNotNullParameter(typeName, "typeName");
            this.typeName = typeName;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        @Override
        public String toString() {
            return this.typeName;
        }
    }

    void onGeofencesAdded();

    void onGeofencesRemoved();

    void onGeofencingDisabled();

    void onGeofencingEnabled();

    void onNotificationFailed(String reason, String identifier);

    void onNotificationSucceeded(String identifier);

    void onTransitionRegistered(TransitionType transitionType);
}
