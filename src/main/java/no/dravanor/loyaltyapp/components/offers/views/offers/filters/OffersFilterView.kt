/*
 * What the presenter calls on the filter dialog.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

interface OffersFilterView {
    fun setSearchText(value: String)
    fun showCategories(categories: List<FilterCategory>)
    fun closeDialog()
}
