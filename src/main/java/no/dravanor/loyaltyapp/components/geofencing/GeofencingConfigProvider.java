/*
 * Implemented by the application; callers cast getApplication() to it.
 */
package no.dravanor.loyaltyapp.components.geofencing;

public interface GeofencingConfigProvider {
    GeofencingComponent getGeofencingConfig();
}
