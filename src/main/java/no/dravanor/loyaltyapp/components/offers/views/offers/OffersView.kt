/*
 * The calls OffersPresenter makes on the screen; an implementation shows state, lists and
 * collections and opens other screens.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO

/** The offers screen as the presenter drives it. */
interface OffersView {
    fun setLikedState(liked: Boolean)
    fun onSpanSizeChanged(spanSize: Int)
    fun setViewState(viewState: ViewState)
    fun openFilterScreen()
    fun selectCollection(collectionId: Int?)
    fun highlightCollection(position: Int)
    fun updateOfferLiked(offerId: Int, liked: Boolean)
    fun openOfferDetails(offerId: Int, sharedElementTransition: Boolean)
    fun setFilterSelected(isSelected: Boolean)
    fun showSessionExpired()
    fun showUnknownError()
    /**
     * The presenter passes scrollToTop true for a fresh page 1.
     */
    fun showOffers(offers: List<OfferRRO>, scrollToTop: Boolean)
    fun showCollections(collections: List<OffersCollectionRRO>)
    /**
     * Appends always come with scrollToTop false and may be empty at the end of the list or after
     * an error.
     */
    fun appendOffers(offers: List<OfferRRO>, scrollToTop: Boolean)
}

/** The children of the screen's content flipper, in their order. */
enum class ViewState {
    /**
     * LOADING while page 1 loads; CONTENT, EMPTY or NO_FILTER_RESULTS after it loads; ERROR when
     * it fails.
     */
    LOADING, CONTENT, EMPTY, NO_FILTER_RESULTS, ERROR
}
