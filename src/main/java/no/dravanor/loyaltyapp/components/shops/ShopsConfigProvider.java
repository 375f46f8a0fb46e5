/*
 * The Application implements it, and ShopCollectionActivity casts to it for its settings.
 */
package no.dravanor.loyaltyapp.components.shops;

public interface ShopsConfigProvider {
    ShopsComponent getShopsConfig();
}
