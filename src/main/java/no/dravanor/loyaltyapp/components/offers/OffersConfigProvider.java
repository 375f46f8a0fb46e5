package no.dravanor.loyaltyapp.components.offers;

import app.res.OffersConfig;

/**
 * Implemented by the Application: hands the offers component its settings.
 */
public interface OffersConfigProvider {
    /**
     * The settings the offers screens read, such as analytics and whether collections are enabled.
     */
    OffersConfig getOffersConfig();
}
