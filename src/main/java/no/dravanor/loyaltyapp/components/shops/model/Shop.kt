package no.dravanor.loyaltyapp.components.shops.model

/**
 * A shop as the loyalty API lists it; any field may be missing.
 */
class Shop(val name: String?, val address: String?, val city: String?)
