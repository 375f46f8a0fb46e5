/*
 * Implemented by the application to hand the opening hours screen its config.
 */
package no.dravanor.loyaltyapp.components.opening_hours;

public interface OpeningHoursConfigProvider {
    OpeningHoursConfig getOpeningHoursConfig();
}
