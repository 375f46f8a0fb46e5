package no.dravanor.loyaltyapp.components.universal_links;

/**
 * Settings of the universal links component; the app sets none.
 */
public final class UniversalLinksConfig {
}
