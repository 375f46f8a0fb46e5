/*
 * Holds a search query and tests shops against it: a shop matches when its name, address or city
 * contains the query, ignoring case.
 */
package no.dravanor.loyaltyapp.components.shops.search

import no.dravanor.loyaltyapp.components.shops.model.Shop

class ShopFilter {

	private var query = ""

	private fun matchesAny(target: String, vararg candidates: String?): Boolean =
		candidates.any {
			it.containsText(target)
		}

	/**
	 * Null fields never match; an empty query matches any non-null field.
	 */
	private fun String?.containsText(query: String): Boolean = this != null && this.toLowerCaseSafe()
		.contains(query.toLowerCaseSafe())

	private fun String.toLowerCaseSafe(): String = toLowerCase()

	fun matchesShop(shop: Shop): Boolean = matchesAny(
		query,
		shop.name,
		shop.address,
		shop.city
	)

	fun setQuery(query: String) { this.query = query}
}
