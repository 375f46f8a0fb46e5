/*
 * Shows a paged, filterable list of offers with a horizontal collection picker and acts as the
 * view for OffersPresenter. onCreate builds the injection component and fills the injected fields
 * before super.onCreate, then sets the layout, wires both recycler views and the click handlers,
 * attaches the presenter and forwards any deep link. User actions go to the presenter, and the
 * presenter drives the screen back through the OffersView callbacks: offers, collections, view
 * state, span size, liked and filter state. Grid size follows the same round trip, since the
 * buttons only ask the presenter and the layout changes in onSpanSizeChanged.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import lib.loyalty.core.common.ui.helper.MessageHelper
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate
import com.placewise.loyaltyapp.ridge_hill.R
import app.res.OffersConfig
import app.res.ViewIds
import app.loyalty.components.offers.core.di.OffersModuleHolder
import app.loyalty.components.offers.core.di.component.DaggerOffersComponent
import app.loyalty.components.offers.core.di.component.OffersComponent
import app.loyalty.components.offers.core.di.module.OffersActivityModule
import io.github.inflationx.viewpump.ViewPumpContextWrapper
import javax.inject.Inject
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider
import no.dravanor.loyaltyapp.components.offers.api.rro.OfferRRO
import no.dravanor.loyaltyapp.components.offers.api.rro.OffersCollectionRRO
import no.dravanor.loyaltyapp.components.offers.tools.ActivityHelper
import no.dravanor.loyaltyapp.components.offers.tools.EndlessScrollListener
import no.dravanor.loyaltyapp.components.offers.tools.ItemSpacingDecoration
import no.dravanor.loyaltyapp.components.offers.tools.customViews.FilterButton
import no.dravanor.loyaltyapp.components.offers.tools.deeplink.DeepLinkParser
import no.dravanor.loyaltyapp.components.offers.tools.image.ImageLoader
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity
import no.dravanor.loyaltyapp.components.offers.views.offers.collections.CollectionsAdapter

class OffersActivity : AppCompatActivity(), OffersView {

    /**
     * spanSize is the column count passed to StaggeredGridLayoutManager; onSpanSizeChanged maps an
     * Int back with first, so a span other than 1 or 2 throws NoSuchElementException.
     */
    private enum class GridSize(val spanSize: Int) {
        SIZE_1(1), SIZE_2(2)
    }

    @Inject
    lateinit var presenter: OffersPresenter

    @Inject
    lateinit var config: OffersConfig

    @Inject
    lateinit var sessionProvider: SessionProvider

    @Inject
    lateinit var navigationDelegate: NavigationDelegate

    lateinit var component: OffersComponent
    lateinit var offersAdapter: OffersAdapter
    lateinit var collectionsAdapter: CollectionsAdapter
    /**
     * Calls onCouponsEndReached as its callback; reset is called whenever showOffers or
     * appendOffers is told to scroll to top, so paging restarts with the new list.
     */
    private val endlessScrollListener = EndlessScrollListener(::onCouponsEndReached)
    /**
     * Two columns by default, and only onSpanSizeChanged changes it, so setupRecyclerViews always
     * builds the first grid with span 2.
     */
    private var gridSize = GridSize.SIZE_2

    /**
     * Both ids are parsed with toInt in showOffers, so they must hold decimal integers; each is
     * consumed once, after the next list of offers arrives.
     */
    private var pendingOfferId: String? = null
    private var pendingCollectionId: String? = null
    /**
     * Set from the tapped offer before presenter.openOffer runs, then used as the shared element
     * in openOfferDetails; it stays null until an offer is tapped.
     */
    private var sharedImageView: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so presenter, config, sessionProvider and navigationDelegate
        // are set before anything below reads them.
        setupComponent()
        super.onCreate(savedInstanceState)

        navigationDelegate.setLayout(R.layout.activity_offers)
        navigationDelegate.setToolbar(ViewIds.toolbar)
        setupRecyclerViews()
        setupClickListeners()
        // Attached only after both adapters exist, because the presenter's callbacks write
        // straight into offersAdapter and collectionsAdapter.
        presenter.attach(this)

        // A launch deep link passes false, while onNewIntent passes true for links that arrive
        // while the activity already exists.
        intent.data?.let {
            presenter.onDeepLink(DeepLinkParser.parse(it), false)
        }
        supportActionBar?.setTitle(R.string.title_offers_activity)
    }

    private fun setupClickListeners() {
        findViewById<FrameLayout>(ViewIds.offersErrorView).setOnClickListener {
            presenter.loadOffers()
        }

        findViewById<TextView>(ViewIds.offersClearFilterButton).setOnClickListener {
            presenter.clearFilters()
        }

        findViewById<ImageButton>(ViewIds.ib_liked).setOnClickListener(::handleLikedClicked)

        findViewById<ImageButton>(ViewIds.ib_grid_1).setOnClickListener {
            applyGridSize(GridSize.SIZE_1)
        }

        findViewById<ImageButton>(ViewIds.ib_grid_2).setOnClickListener {
            applyGridSize(GridSize.SIZE_2)
        }

        // Sets the buttons to match the default SIZE_2 before the user touches them.
        updateGridButtons()

        findViewById<FilterButton>(ViewIds.btn_filter).setOnFilterClick { presenter.onFilterClicked() }
        findViewById<FilterButton>(ViewIds.btn_filter).setOnRemoveFiltersClick { presenter.clearAllFilters() }
    }

    private fun applyGridSize(gridSize: OffersActivity.GridSize) {
        // Picking the current size does nothing. Otherwise only the presenter is told, and the UI
        // changes when it calls back onSpanSizeChanged.
        if (gridSize == this.gridSize) return

        presenter.setSpanSize(gridSize.spanSize)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.dispose()
    }

    override fun setLikedState(liked: Boolean) {
        findViewById<ImageButton>(ViewIds.ib_liked).isSelected = liked
    }

    override fun onSpanSizeChanged(spanSize: Int) {
        // For example, spanSize 1 yields SIZE_1, which selects ib_grid_1 and builds a one-column
        // grid.
        gridSize = GridSize.values().first { it.spanSize == spanSize }

        updateGridButtons()

        offersAdapter.setSpanCount(gridSize.spanSize)
        // The adapter learns the new span first, then the list gets a fresh layout manager with
        // that column count.
        findViewById<RecyclerView>(ViewIds.offersRecyclerView).setLayoutManager(
            StaggeredGridLayoutManager(gridSize.spanSize, StaggeredGridLayoutManager.VERTICAL)
        )
    }

    override fun onResume() {
        super.onResume()

        navigationDelegate.onResumed()
        // Offers reload on every resume, including the first one right after onCreate.
        presenter.loadOffers()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later reads of intent see this one rather than the launch
        // intent.
        setIntent(intent)

        intent.data?.let {
            presenter.onDeepLink(DeepLinkParser.parse(it), true)
        }
        supportActionBar?.setTitle(R.string.title_offers_activity)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val navigationOptionSelected = navigationDelegate.onMenuItemSelected(item)
        // The navigation delegate handles the item first; the default handling runs only if it
        // declines.
        return navigationOptionSelected || super.onOptionsItemSelected(item)
    }

    override fun setViewState(viewState: ViewState) {
        if (viewState == ViewState.LOADING) offersAdapter.showLoadingIndicator()

        // The flipper child index is the ViewState ordinal, so the enum's constant order must
        // match the order of vf_content's children; LOADING also shows the adapter's own
        // indicator.
        findViewById<ViewFlipper>(ViewIds.vf_content).displayedChild = viewState.ordinal
    }

    override fun openFilterScreen() = ActivityHelper.Filters.open(this)

    override fun selectCollection(collectionId: Int?) = collectionsAdapter.select(collectionId)

    override fun highlightCollection(position: Int) = collectionsAdapter.highlight(position)

    override fun updateOfferLiked(offerId: Int, liked: Boolean) = offersAdapter.updateLiked(offerId, liked)

    override fun openOfferDetails(offerId: Int, sharedElementTransition: Boolean) {
        val intent = Intent(this, OfferDetailsActivity::class.java)
        // The offer id goes under the key OFFER_ID as an Int.
        intent.putExtra("OFFER_ID", offerId)

        if (sharedElementTransition) {
            // Needs an earlier offer tap to have set sharedImageView, because a null value makes
            // the cast to View throw; the transition name is the offer id as text.
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                this,
                sharedImageView as View,
                offerId.toString()
            )

            startActivity(intent, options.toBundle())
        } else {
            startActivity(intent)
        }
    }

    override fun setFilterSelected(isSelected: Boolean) {
        findViewById<FilterButton>(ViewIds.btn_filter).isSelected = isSelected
    }

    override fun showSessionExpired() = MessageHelper.showMessage(this, R.string.offers_session_expired, Toast.LENGTH_LONG)

    override fun showUnknownError() = MessageHelper.showMessage(this, R.string.error_unknown, Toast.LENGTH_SHORT)

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase))
    }

    /**
     * The adapter shows its loading state until appendOffers calls setLoading(false) with the next
     * page.
     */
    private fun onCouponsEndReached() {
        offersAdapter.setLoading(true)
        presenter.loadNextPage()
    }

    private fun setupRecyclerViews() {
        // Login state is read once here, so the adapter keeps this value until the activity is
        // recreated.
        val isLoggedIn = sessionProvider.currentSession() != null
        val imageLoader = ImageLoader()

        offersAdapter = OffersAdapter(
            context = this,
            isLoggedIn = isLoggedIn,
            config = config,
            imageLoader = imageLoader,
            onOfferSelected = { offerId, view ->
                sharedImageView = view
                presenter.openOffer(offerId)
            },
            onOfferLikeToggled = { offerId, liked -> presenter.setOfferLiked(offerId, liked) }
        )
        // The offers grid starts with the default two columns; spacing and the paging listener are
        // added once here.
        findViewById<RecyclerView>(ViewIds.offersRecyclerView).layoutManager =
            StaggeredGridLayoutManager(gridSize.spanSize, StaggeredGridLayoutManager.VERTICAL)
        findViewById<RecyclerView>(ViewIds.offersRecyclerView).adapter = offersAdapter
        findViewById<RecyclerView>(ViewIds.offersRecyclerView).addItemDecoration(
            ItemSpacingDecoration(this, R.dimen.offers_item_spacing)
        )
        findViewById<RecyclerView>(ViewIds.offersRecyclerView).addOnScrollListener(endlessScrollListener)

        // The picker is shown only when collections are enabled in config; picking one tells the
        // presenter and scrolls the picker to that position.
        collectionsAdapter = CollectionsAdapter(
            context = this,
            isPickerShown = config.isCollectionsEnabled(),
            onCollectionSelected = { position, collection ->
                presenter.selectItem(collection)
                findViewById<RecyclerView>(ViewIds.offerCollectionsRecyclerView).smoothScrollToPosition(position)
            }
        )
        findViewById<RecyclerView>(ViewIds.offerCollectionsRecyclerView).layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        findViewById<RecyclerView>(ViewIds.offerCollectionsRecyclerView).adapter = collectionsAdapter

        // Snaps the horizontal picker so scrolling settles on a single collection.
        LinearSnapHelper().attachToRecyclerView(findViewById<RecyclerView>(ViewIds.offerCollectionsRecyclerView))

        findViewById<SwipeRefreshLayout>(ViewIds.offersRefreshLayout).setOnRefreshListener(object :
            SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                // The swipe spinner is hidden at once, before the presenter is asked to refresh.
                findViewById<SwipeRefreshLayout>(ViewIds.offersRefreshLayout)!!.isRefreshing = false
                presenter.onRefresh()
            }
        })
    }

    /**
     * The two buttons act as a pair, and exactly one is selected, matching gridSize.
     */
    private fun updateGridButtons() {
        when (gridSize) {
            GridSize.SIZE_1 -> {
                findViewById<ImageButton>(ViewIds.ib_grid_1).isSelected = true
                findViewById<ImageButton>(ViewIds.ib_grid_2).isSelected = false
            }

            GridSize.SIZE_2 -> {
                findViewById<ImageButton>(ViewIds.ib_grid_1).isSelected = false
                findViewById<ImageButton>(ViewIds.ib_grid_2).isSelected = true
            }
        }
    }

    /**
     * The new list replaces the old one, and scrollToTop also resets paging.
     */
    override fun showOffers(offers: List<OfferRRO>, scrollToTop: Boolean) {
        offersAdapter.setOffers(offers)

        if (scrollToTop) {
            endlessScrollListener.reset()
        }

        when {
            pendingOfferId != null -> {
                presenter.selectItem(pendingOfferId!!.toInt())
                pendingOfferId = null
            }
            pendingCollectionId != null -> {
                presenter.selectCollectionById(pendingCollectionId!!.toInt(), false)
                pendingCollectionId = null
            }
        }
    }

    override fun showCollections(collections: List<OffersCollectionRRO>) {
        collectionsAdapter.setCollections(collections)
    }

    /**
     * Clears the loading state set by onCouponsEndReached before adding the next page to the end
     * of the list.
     */
    override fun appendOffers(offers: List<OfferRRO>, scrollToTop: Boolean) {
        offersAdapter.setLoading(false)
        offersAdapter.addOffers(offers)

        if (scrollToTop) {
            endlessScrollListener.reset()
        }
    }

    private fun setupComponent() {
        // Combines the app-level module from OffersModuleHolder with an activity module bound to
        // this activity; inject then fills the four @Inject fields.
        component = DaggerOffersComponent.builder()
            .appModule(OffersModuleHolder.holder.createModule(application))
            .activityModule(OffersActivityModule(this))
            .build()
        component.inject(this)
    }

    /**
     * Asks for the opposite of the button's current state; the button itself only changes when the
     * presenter calls setLikedState.
     */
    private fun handleLikedClicked(view: View) {
        val liked = findViewById<ImageButton>(ViewIds.ib_liked)
        presenter.setLiked(!liked.isSelected)
    }
}
