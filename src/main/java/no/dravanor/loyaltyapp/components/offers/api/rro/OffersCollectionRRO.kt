/*
 * A named offers collection from the collections endpoint.
 */
package no.dravanor.loyaltyapp.components.offers.api.rro

class OffersCollectionRRO(val id: Int, val name: String)
