/*
 * Keeps a working copy of the filter categories for the filter dialog. start loads the categories
 * from the API and marks the values the store already holds. Taps in the dialog and resetFilters
 * change only this copy, and showResults writes it to the store, reports the tags and shops to the
 * tracker and closes the dialog. attachView should come before start, since view calls are skipped
 * while no view is attached; detachView cancels a load that is still running.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

import app.analytics.api.OfferTracker
import no.dravanor.loyaltyapp.components.offers.api.OffersApi
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import timber.log.Timber

/**
 * Shows the filter categories with the store's selections; the choices made in the dialog reach
 * the store only on showResults.
 */
class OffersFilterPresenter(
    private val api: OffersApi,
    private val store: OffersFilterStore,
    private val tracker: OfferTracker
) {
    private var view: OffersFilterView? = null
    private var categories: List<FilterCategory> = emptyList()
    private var searchText = ""
    private var subscription: Subscription? = null

    fun attachView(view: OffersFilterView) {
        this.view = view
    }

    fun detachView() {
        subscription?.unsubscribe()
        view = null
    }

    fun start() {
        view?.setSearchText(store.searchText)
        // A load error is only logged, so the view's showCategories is not called.
        subscription = api.getFilters().observeOn(AndroidSchedulers.mainThread()).subscribe({ list ->
            categories = list.map { category ->
                val entities = category.values.map {
                    // A value counts as selected when its raw name, not its translated one, is
                    // among the store's values for that type.
                    FilterEntity(it.name, it.translatedName, it.name in store.selected(category.type))
                }
                FilterCategory(category.type, category.name, entities, false)
            }
            view?.showCategories(categories)
        }, { Timber.e(it) })
    }

    fun onSearchTextChanged(text: String) {
        searchText = text
    }

    fun resetFilters() {
        categories.forEach { category -> category.entities.forEach { it.selected = false } }
        searchText = ""
        view?.showCategories(categories)
        view?.setSearchText("")
    }

    fun showResults() {
        // The store is written first, so the tracker reads the selections just applied.
        store.apply(categories, searchText)
        tracker.onOfferFiltersSelected(store.selected(FilterType.TAGS), store.selected(FilterType.SHOPS))
        view?.closeDialog()
    }
}
