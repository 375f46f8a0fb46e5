/*
 * The filter categories; the presenter reads the selected values for each type.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

enum class FilterType {
    TAGS, SHOPS
}
