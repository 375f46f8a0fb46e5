/*
 * Connects OffersView to the offers API and the filter store. attach must run first, because every
 * other call uses the lateinit view. loadOffers fetches page 1 with the current collection,
 * liked-only flag, search text and selected tags and shops, then picks the view state from the
 * result. loadNextPage asks for the next page. Only one page request is live at a time, held in
 * pageSubscription. Collection, like and store subscriptions go into a CompositeSubscription that
 * dispose ends. Any store change updates the filter button and reloads from page 1.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import app.res.OffersConfig
import no.dravanor.loyaltyapp.components.offers.api.OffersApi
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersPageRRO
import no.dravanor.loyaltyapp.components.offers.tools.deeplink.DeepLink
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterType
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterStore
import retrofit2.HttpException
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * Loads the offers list page by page with the current collection, liked flag and filters, and
 * handles likes, collections and deep links.
 */
class OffersPresenter(
    private val api: OffersApi,
    private val store: OffersFilterStore,
    private val config: OffersConfig
) {
    private val tracker = config.analytics
    private val subscriptions = CompositeSubscription()
    /**
     * The live page request. Starting a new one cancels it, so an older, slower answer cannot
     * overwrite newer results.
     */
    private var pageSubscription: Subscription? = null
    private lateinit var view: OffersView
    private var collections: List<OffersCollectionRRO> = emptyList()
    private var collectionId: Int? = null
    private var likedOnly = false
    /**
     * The last page number that loaded; loadNextPage asks for page + 1.
     */
    private var page = 1
    private var hasMore = false
    /**
     * Stops loadNextPage from starting a second request while one is in flight.
     */
    private var loadingPage = false

    fun attach(view: OffersView) {
        this.view = view
        view.setFilterSelected(store.hasActiveFilters())
        // Every change the store reports reloads the list; this is how clearFilters and filter
        // edits reach the screen.
        subscriptions.add(store.changes().subscribe {
            view.setFilterSelected(store.hasActiveFilters())
            loadOffers()
        })
        tracker.onOfferOpened()
    }

    fun dispose() {
        pageSubscription?.unsubscribe()
        subscriptions.unsubscribe()
    }

    fun loadOffers() {
        view.setViewState(ViewState.LOADING)
        // A fresh load replaces the list and scrolls to the top.
        loadPage(1, { offers ->
            view.showOffers(offers.items, true)
            view.setViewState(
                when {
                    // Empty results are told apart: NO_FILTER_RESULTS when filters are active,
                    // EMPTY otherwise.
                    offers.items.isNotEmpty() -> ViewState.CONTENT
                    store.hasActiveFilters() -> ViewState.NO_FILTER_RESULTS
                    else -> ViewState.EMPTY
                }
            )
        }, { error ->
            view.setViewState(ViewState.ERROR)
            // A 401 also shows the session-expired message on top of the error state.
            if (isUnauthorized(error)) view.showSessionExpired()
        })
        // Collections are fetched again on every full reload, and errors from that request are
        // ignored.
        if (config.isCollectionsEnabled()) {
            subscriptions.add(onMain(api.getCollections()).subscribe({
                collections = it
                view.showCollections(it)
                highlightSelectedCollection()
            }, {}))
        }
    }

    fun onRefresh() = loadOffers()

    fun loadNextPage() {
        if (loadingPage) return
        // At the end of the list no request is sent, but the view still gets an empty append.
        if (!hasMore) {
            view.appendOffers(emptyList(), false)
            return
        }
        // A failed page also gives the view an empty append before the error message.
        loadPage(page + 1, { view.appendOffers(it.items, false) }, { error ->
            view.appendOffers(emptyList(), false)
            showError(error)
        })
    }

    private fun loadPage(number: Int, onPage: (OffersPageRRO) -> Unit, onError: (Throwable) -> Unit) {
        // Cancelling here also drops a pending next page when page 1 is reloaded.
        pageSubscription?.unsubscribe()
        loadingPage = true
        // Selected names are joined with commas, so [a, b] becomes "a,b"; with no selection the
        // value is null and the query is left out.
        val tags = store.selected(FilterType.TAGS).joinToString(",").ifEmpty { null }
        val shops = store.selected(FilterType.SHOPS).joinToString(",").ifEmpty { null }
        val search = store.searchText.ifEmpty { null }
        // liked is sent only as true; otherwise it is null, so the request carries no liked
        // parameter.
        val request = api.getOffers(number, PAGE_SIZE, collectionId, if (likedOnly) true else null, search, tags, shops)
        pageSubscription = onMain(request).subscribe({
            loadingPage = false
            // page changes only on success, so after a failed next page the same number is
            // requested again.
            page = number
            hasMore = it.hasMore
            onPage(it)
        }, {
            loadingPage = false
            onError(it)
        })
    }

    fun setSpanSize(spanSize: Int) = view.onSpanSizeChanged(spanSize)

    fun setLiked(liked: Boolean) {
        likedOnly = liked
        view.setLikedState(liked)
        if (liked) tracker.onOfferLikeSelected() else tracker.onOfferLikeDeselected()
        loadOffers()
    }

    fun setOfferLiked(offerId: Int, liked: Boolean) {
        subscriptions.add(onMain(if (liked) api.like(offerId) else api.unlike(offerId)).subscribe({
            // The view gets the liked value the server returned, not the one that was requested.
            view.updateOfferLiked(offerId, it.liked)
            if (it.liked) tracker.onOfferLiked(offerId.toString(), null)
            else tracker.onOfferDisliked(offerId.toString(), null)
        }, ::showError))
    }

    fun openOffer(offerId: Int) {
        tracker.onOfferClicked(
            offerId.toString(), collectionId?.toString(),
            store.selected(FilterType.TAGS), store.selected(FilterType.SHOPS), null
        )
        view.openOfferDetails(offerId, true)
    }

    fun onDeepLink(deepLink: DeepLink, isNewIntent: Boolean) {
        deepLink.offerId?.let { selectItem(it) }
        deepLink.collectionId?.let { selectCollectionById(it, isNewIntent) }
    }

    fun selectItem(offerId: Int) = view.openOfferDetails(offerId, false)

    /** Tapping the selected collection again clears the selection. */
    fun selectItem(collection: OffersCollectionRRO) {
        // With collection 3 selected, tapping 3 again sets null and shows all offers; tapping 5
        // switches to 5.
        collectionId = if (collectionId == collection.id) null else collection.id
        view.selectCollection(collectionId)
        if (collectionId != null) {
            tracker.onOfferCollectionViewed(
                collection.id.toString(), store.selected(FilterType.TAGS), store.selected(FilterType.SHOPS), null
            )
        }
        loadOffers()
    }

    /**
     * Unlike selectItem, this always selects the collection and reloads only when asked;
     * onDeepLink passes isNewIntent as reload.
     */
    fun selectCollectionById(collectionId: Int, reload: Boolean) {
        this.collectionId = collectionId
        view.selectCollection(collectionId)
        // Uses the collections loaded so far. If they have not arrived yet, the collections
        // callback in loadOffers does the highlighting.
        highlightSelectedCollection()
        if (reload) loadOffers()
    }

    private fun highlightSelectedCollection() {
        val position = collections.indexOfFirst { it.id == collectionId }
        if (position >= 0) view.highlightCollection(position)
    }

    fun onFilterClicked() = view.openFilterScreen()

    /** The store tells this presenter of the change, which reloads. */
    fun clearFilters() = store.clear()

    fun clearAllFilters() = clearFilters()

    private fun showError(error: Throwable) {
        if (isUnauthorized(error)) view.showSessionExpired() else view.showUnknownError()
    }

    /**
     * Only Retrofit HTTP errors with status 401 count; network errors and other statuses do not.
     */
    private fun isUnauthorized(error: Throwable) = (error as? HttpException)?.code() == 401

    /**
     * Delivers results on the Android main thread, where the view calls run.
     */
    private fun <T> onMain(request: Observable<T>) = request.observeOn(AndroidSchedulers.mainThread())

    companion object {
        const val PAGE_SIZE = 6
    }
}
