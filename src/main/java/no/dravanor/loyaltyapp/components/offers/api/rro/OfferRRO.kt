/*
 * An offer as the API returns it, and one page of offers. liked can be changed after parsing.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

class OfferRRO(val id: Int, val title: String?, val description: String?, val imageUrl: String?, var liked: Boolean)

class OffersPageRRO(val items: List<OfferRRO>, val hasMore: Boolean)
