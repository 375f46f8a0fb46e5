/*
 * Gives the universal links settings; AppTest expects App to return a non-null one.
 */
package no.dravanor.loyaltyapp.components.universal_links;

public interface UniversalLinksConfigProvider {
    UniversalLinksConfig getUniversalLinksConfig();
}
