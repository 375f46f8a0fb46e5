/*
 * Response shapes of the filters endpoint: categories, each holding the selectable values of one
 * FilterType.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType

class FilterCategoryRRO(val type: FilterType, val name: String, val values: List<FilterValueRRO>)

class FilterValueRRO(val name: String, val translatedName: String?)
