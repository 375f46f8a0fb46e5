/*
 * Keeps the applied filters and signals every apply and clear through changes(), whether or not
 * anything differs. hasActiveFilters ignores types whose list is empty.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

import rx.Observable
import rx.subjects.PublishSubject

/** The applied search text and selected filter values, shared by the offers list and the filter dialog. */
class OffersFilterStore {
    var searchText = ""
        private set
    private val selected = mutableMapOf<FilterType, List<String>>()
    private val changes = PublishSubject.create<Unit>()

    fun selected(type: FilterType): List<String> = selected[type] ?: emptyList()

    fun apply(categories: List<FilterCategory>, searchText: String) {
        selected.clear()
        categories.forEach { category ->
            selected[category.type] = selected(category.type) + category.entities.filter { it.selected }.map { it.name }
        }
        this.searchText = searchText.trim()
        changes.onNext(Unit)
    }

    fun clear() {
        selected.clear()
        searchText = ""
        changes.onNext(Unit)
    }

    fun hasActiveFilters() = searchText.isNotEmpty() || selected.values.any { it.isNotEmpty() }

    fun changes(): Observable<Unit> = changes
}
