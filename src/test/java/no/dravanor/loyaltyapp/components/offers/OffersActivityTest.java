/*
 * Robolectric tests of the offers list screen against a MockWebServer whose dispatcher, api,
 * serves the offers, pages, collections, likes and details that the expected titles come from.
 * Helpers inherited from OffersTestBase open the screen, read its list and wait for a ViewState.
 * Tests swap the server's dispatcher to force failures and restore api to recover, and clear the
 * stored session to check what needs one.
 */
package no.dravanor.loyaltyapp.components.offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.lang.reflect.Field;
import java.util.List;

import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import no.dravanor.loyaltyapp.components.offers.views.offerDetails.OfferDetailsActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.ViewState;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class OffersActivityTest extends OffersTestBase {

    @Test
    public void listLoadsInTwoColumnsAndAFailedLoadRetriesOnTap() throws Exception {
        open(null);
        assertEquals(List.of("Coffee for two", "Summer dresses -30%", "Free dessert", "Sneakers sale",
                "Yoga mat deal", "Sunglasses"), titles());
        assertEquals(2, spanCount());

        // Every request now fails with HTTP 500.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(500);
            }
        });
        // Pausing and resuming reloads the list, which now reaches the error state.
        controller.pause().resume();
        awaitState(ViewState.ERROR);

        server.setDispatcher(api);
        // With the real dispatcher back, tapping the error view retries the load.
        activity.findViewById(R.id.offersErrorView).performClick();
        awaitState(ViewState.CONTENT);
    }

    @Test
    public void scrollingToTheEndAppendsTheNextPageBehindALoader() throws Exception {
        open(null);
        RecyclerView list = offers();
        // Scrolling past the end appends a loader row: 6 offers plus 1 gives 7 items, the loader
        // being view type 1 at position 6; the next page then brings 9 = 6 + 3 with the loader
        // gone, and a further scroll adds nothing.
        list.scrollBy(0, 5000);
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(6));
        await(() -> list.getAdapter().getItemCount() == 9);
        list.scrollBy(0, 5000);
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals("Ice cream cone", titles().get(8));
    }

    @Test
    public void pullToRefreshLoadsPageOneAgain() throws Exception {
        open(null);
        offers().scrollBy(0, 5000);
        await(() -> offers().getAdapter().getItemCount() == 9);

        SwipeRefreshLayout refresh = activity.findViewById(R.id.offersRefreshLayout);
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and onRefresh called directly; this depends on the library's
        // field name.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        awaitState(ViewState.CONTENT);
        // A refresh replaces the list with page one: 9 items back to 6.
        assertEquals(6, offers().getAdapter().getItemCount());
    }

    @Test
    public void gridButtonsSwitchBetweenOneAndTwoColumns() throws Exception {
        open(null);
        activity.findViewById(R.id.ib_grid_1).performClick();
        assertEquals(1, spanCount());
        assertTrue(activity.findViewById(R.id.ib_grid_1).isSelected());
        activity.findViewById(R.id.ib_grid_2).performClick();
        assertEquals(2, spanCount());
        assertFalse(activity.findViewById(R.id.ib_grid_1).isSelected());
    }

    @Test
    public void likedButtonShowsTheMembersLikedOffersAndNeedsASession() throws Exception {
        // The liked filter and like buttons need a session, so the test logs in first.
        login(1, "+4790000001");
        open(null);
        activity.findViewById(R.id.ib_liked).performClick();
        awaitState(ViewState.CONTENT);
        assertEquals(List.of("Summer dresses -30%", "Yoga mat deal"), titles());
        assertTrue(activity.findViewById(R.id.ib_liked).isSelected());
        assertTracked(app().getOffersConfig().getAnalytics(), "offer:open", "offer:like_selected");

        // Without a session the liked filter ends in the error state and a session-expired toast.
        new SessionStorage(app()).clear();
        open(null).findViewById(R.id.ib_liked).performClick();
        awaitState(ViewState.ERROR);
        assertEquals(activity.getString(R.string.offers_session_expired), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void likeButtonOfARowLikesAndUnlikesWithASession() throws Exception {
        login(1, "+4790000001");
        open(null);
        // Clicks toggle the like: row 0 becomes selected and row 1 unselected, so row 1 starts out
        // liked in the server data.
        row(0).findViewById(R.id.ib_like).performClick();
        await(() -> row(0).findViewById(R.id.ib_like).isSelected());
        row(1).findViewById(R.id.ib_like).performClick();
        await(() -> !row(1).findViewById(R.id.ib_like).isSelected());

        new SessionStorage(app()).clear();
        row(0).findViewById(R.id.ib_like).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.offers_session_expired), ShadowToast.getTextOfLatestToast());
        // Without a session the like is not applied and the row keeps its earlier state.
        assertTrue(row(0).findViewById(R.id.ib_like).isSelected());
        assertTracked(app().getOffersConfig().getAnalytics(), "offer:like", "offer:dislike");
    }

    @Test
    public void tappingAnOfferOpensItsDetails() throws Exception {
        open(null);
        row(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(OfferDetailsActivity.class.getName(), started.getComponent().getClassName());
        // The third row holds offer 3.
        assertEquals(3, started.getIntExtra("OFFER_ID", 0));
        assertTracked(app().getOffersConfig().getAnalytics(), "offer:click");

        // The details screen is launched with the captured intent; its title loads asynchronously,
        // and the image's transition name is the offer id as text.
        OfferDetailsActivity details = Robolectric.buildActivity(OfferDetailsActivity.class, started).setup().get();
        TextView title = details.findViewById(R.id.tv_title);
        await(() -> title.getText().length() > 0);
        assertEquals("Free dessert", title.getText().toString());
        assertEquals("3", ((ImageView) details.findViewById(R.id.iv_offer_image)).getTransitionName());
    }

    @Test
    public void deepLinksOpenAnOfferOrSelectACollection() throws Exception {
        // The deep link resolves to the offers activity, which opens details for the offerId
        // straight away.
        Intent offer = new Intent(Intent.ACTION_VIEW, Uri.parse("loyaltyapp://offers?offerId=4"));
        assertEquals(OffersActivity.class.getName(),
                app().getPackageManager().resolveActivity(offer, 0).activityInfo.name);
        open(offer);
        assertEquals(4, shadowOf(activity).getNextStartedActivity().getIntExtra("OFFER_ID", 0));

        // A collectionId link preselects that collection's offers.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse("loyaltyapp://offers?collectionId=2")));
        assertEquals(List.of("Coffee for two", "Free dessert", "Pizza night", "Ice cream cone"), titles());

        // A new intent to the running activity with an unknown collection ends in the empty state.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("loyaltyapp://offers?collectionId=99")));
        awaitState(ViewState.EMPTY);
    }

    @Test
    public void tappingACollectionShowsItsOffers() throws Exception {
        open(null);
        RecyclerView collections = activity.findViewById(R.id.offerCollectionsRecyclerView);
        await(() -> collections.getAdapter().getItemCount() == 2);
        // Robolectric does no layout pass by itself, so measure and layout are forced to create
        // the view holders.
        collections.measure(0, 0);
        collections.layout(0, 0, 480, 100);
        TextView chip = (TextView) collections.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Summer deals", chip.getText().toString());
        chip.performClick();
        awaitState(ViewState.CONTENT);
        assertEquals(List.of("Summer dresses -30%", "Sneakers sale", "Sunglasses", "Ice cream cone"), titles());
        assertTracked(app().getOffersConfig().getAnalytics(), "offer_collection:view");
    }
}
