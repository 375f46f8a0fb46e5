/*
 * Checks the navigation drawer's items from AppStateStore. The item list changes with login state,
 * and clicking an item either opens its screen or, for a guest, sends the guest to login with the
 * target screen attached. The first test drives login and logout through the app's
 * post-authentication and post-logout operations and refreshes the drawer with pause and resume.
 * The second builds AppStateStore directly from a session supplier.
 */
package no.dravanor.loyaltyapp.components.core.common.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.app.AppStateStore;
import no.dravanor.loyaltyapp.app.EventsActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class NavigationDrawerTest extends AppTestBase {

    /**
     * Builds each row through the adapter and requires a left compound drawable, so an item
     * without an icon fails here. Returns the titles in display order.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView item = (TextView) list.getAdapter().getView(i, null, list);
            assertNotNull(item.getCompoundDrawables()[0]);
            titles.add(item.getText().toString());
        }
        return titles;
    }

    /**
     * Clicks go by position, so positions are looked up by title. indexOf gives -1 when the title
     * is absent.
     */
    private static int position(ListView list, String title) {
        return titles(list).indexOf(title);
    }

    @Test
    public void drawerFollowsLoginStateAndOpensItems() {
        ActivityController<EventsActivity> controller = Robolectric.buildActivity(EventsActivity.class).setup();
        EventsActivity activity = controller.get();
        ListView list = activity.findViewById(R.id.navigation_list);
        // The guest drawer's titles, in their exact order.
        assertEquals(List.of("Home", "Offers", "Rewards", "Member card", "Sales", "Shops", "Events", "News",
                "Opening hours", "Nearby offers", "Website"), titles(list));

        // Shops opens directly for a guest.
        list.performItemClick(null, position(list, "Shops"), 0);
        assertEquals(ShopCollectionActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // For a guest, Rewards starts LoginActivity and carries the rewards intent in the
        // post_authentication_intent extra.
        list.performItemClick(null, position(list, "Rewards"), 0);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        Intent target = login.getParcelableExtra("no.dravanor.loyaltyapp.post_authentication_intent");
        assertEquals(RewardsActivity.class.getName(), target.getComponent().getClassName());

        Session session = login(1, "anna@example.com");
        // Running the post-authentication operation marks the member as logged in. Pause and
        // resume make the drawer rebuild, after which Profile appears and Rewards opens directly.
        app().getComponent().getPostAuthenticationOperation().onAuthenticated(session);
        controller.pause().resume();
        assertTrue(titles(list).contains("Profile"));
        list.performItemClick(null, position(list, "Rewards"), 0);
        assertEquals(RewardsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The post-logout operation returns the app to guest state, and the next resume removes
        // Profile again.
        app().getIdentityConfig().getPostLogoutOperation().onLoggedOut();
        controller.pause().resume();
        assertFalse(titles(list).contains("Profile"));
    }

    /** States are bit masks: the login item (4) belongs to guests only, profile (2) to members only. */
    @Test
    public void menuStateMaskSelectsItems() {
        List<Class<?>> guest = new ArrayList<>();
        // A supplier returning null yields the guest items: login and events are present, and
        // profile is absent.
        for (NavigationItem item : new AppStateStore(() -> null).getItems()) {
            guest.add(item.getActivityClass());
        }
        assertTrue(guest.contains(LoginActivity.class));
        assertFalse(guest.contains(ProfileActivity.class));
        assertTrue(guest.contains(EventsActivity.class));

        // A non-null session yields the member items: profile replaces login, while items for both
        // states, such as events, remain.
        AppStateStore member = new AppStateStore(() -> new Session("a", "r", 1, "m"));
        List<Class<?>> memberItems = new ArrayList<>();
        for (NavigationItem item : member.getItems()) {
            memberItems.add(item.getActivityClass());
        }
        assertFalse(memberItems.contains(LoginActivity.class));
        assertTrue(memberItems.contains(ProfileActivity.class));
        assertTrue(memberItems.contains(EventsActivity.class));
    }
}
