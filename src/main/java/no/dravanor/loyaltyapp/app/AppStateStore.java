/*
 * Holds the navigation drawer entries and switches the menu between a guest state and a member
 * state. A static block builds the full item list once, when the class loads. Each instance wraps
 * that shared list in its own NavigationMenu and picks the starting state from whether the
 * SessionProvider has a current session. NavigationMenuListener later calls setMemberMenu after a
 * login. Which items appear for a given state is decided by NavigationMenu from the requiredState,
 * requireLogin and showInMenu flags set here.
 */
package no.dravanor.loyaltyapp.app;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationDrawer;
import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationItem;
import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationItemBuilder;
import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationItemFactory;
import no.dravanor.loyaltyapp.components.core.common.navigation.NavigationMenu;
import no.dravanor.loyaltyapp.components.geofencing.GeofencingActivity;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.memberCardQrCode.MemberCardQrCodeActivity;
import no.dravanor.loyaltyapp.components.identity.profile.ProfileActivity;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.opening_hours.shopping_mall.OpeningHoursActivity;
import no.dravanor.loyaltyapp.components.rewards.RewardsActivity;
import no.dravanor.loyaltyapp.components.shops.ShopCollectionActivity;

public class AppStateStore implements NavigationDrawer.ItemsProvider {

    /**
     * Static and filled only by the static block. Every AppStateStore instance therefore shares
     * this one list, and the list order is the order of the add calls below.
     */
    private static ArrayList<NavigationItem> menuItems = new ArrayList<>();
    /**
     * A single static factory used to make every NavigationItemBuilder in the static block.
     */
    private static NavigationItemFactory menuBuilder = new NavigationItemFactory();

    /**
     * sessionProvider must not be null, because setMenuForUserStatus calls currentSession on it
     * right away. The menu field is already set here: Java runs instance field initialisers before
     * the constructor body, even though the field is declared below.
     */
    public AppStateStore(SessionProvider sessionProvider) {
        setMenuForUserStatus(sessionProvider);
    }

    /**
     * Created per instance around the static list, which the static block has already filled,
     * because class initialisation finishes before any instance exists.
     */
    private final NavigationMenu menu = new NavigationMenu(menuItems);

    static {
        // Each entry follows the same steps: create a builder for an activity class, set title and
        // icon, add flags, then build and append. Items that call requireLogin are Rewards, Member
        // card, Geofencing and Profile.
        NavigationItemBuilder homeMenuItem = menuBuilder.create(HomeWebActivity.class);
        homeMenuItem.setTitle(R.string.title_home_activity);
        homeMenuItem.setIcon(R.drawable.ic_home);
        homeMenuItem.showInMenu();
        menuItems.add(homeMenuItem.build());

        NavigationItemBuilder offersMenuItem = menuBuilder.create(OffersActivity.class);
        offersMenuItem.setTitle(R.string.title_offers_activity);
        offersMenuItem.setIcon(R.drawable.ic_offers);
        offersMenuItem.showInMenu();
        menuItems.add(offersMenuItem.build());

        NavigationItemBuilder rewardsMenuItem = menuBuilder.create(RewardsActivity.class);
        rewardsMenuItem.setTitle(R.string.title_rewards_activity);
        rewardsMenuItem.setIcon(R.drawable.ic_rewards_menu);
        rewardsMenuItem.showInMenu();
        rewardsMenuItem.requireLogin();
        menuItems.add(rewardsMenuItem.build());

        NavigationItemBuilder memberCardMenuItem = menuBuilder.create(MemberCardQrCodeActivity.class);
        memberCardMenuItem.setTitle(R.string.main_navigation_member_card);
        memberCardMenuItem.setIcon(R.drawable.ic_navigation_member_card);
        memberCardMenuItem.showInMenu();
        memberCardMenuItem.requireLogin();

        menuItems.add(memberCardMenuItem.build());

        NavigationItemBuilder salesArticlesMenuItem = menuBuilder.create(SalesArticlesActivity.class);
        salesArticlesMenuItem.setTitle(R.string.title_sales_activity);
        salesArticlesMenuItem.setIcon(R.drawable.ic_navigation_sales);
        salesArticlesMenuItem.showInMenu();
        menuItems.add(salesArticlesMenuItem.build());

        NavigationItemBuilder shopCollectionMenuItem = menuBuilder.create(ShopCollectionActivity.class);
        shopCollectionMenuItem.setTitle(R.string.main_navigation_shops);
        shopCollectionMenuItem.setIcon(R.drawable.ic_directory);
        shopCollectionMenuItem.showInMenu();
        menuItems.add(shopCollectionMenuItem.build());

        NavigationItemBuilder eventsMenuItem = menuBuilder.create(EventsActivity.class);
        eventsMenuItem.setTitle(R.string.main_navigation_events);
        eventsMenuItem.setIcon(R.drawable.ic_events);
        eventsMenuItem.showInMenu();
        menuItems.add(eventsMenuItem.build());

        NavigationItemBuilder newsArticlesMenuItem = menuBuilder.create(NewsArticlesActivity.class);
        newsArticlesMenuItem.setTitle(R.string.title_news_activity);
        newsArticlesMenuItem.setIcon(R.drawable.ic_articles);
        newsArticlesMenuItem.showInMenu();
        menuItems.add(newsArticlesMenuItem.build());

        NavigationItemBuilder openingHoursMenuItem = menuBuilder.create(OpeningHoursActivity.class);
        openingHoursMenuItem.setTitle(R.string.main_navigation_opening_hours);
        openingHoursMenuItem.setIcon(R.drawable.ic_opening_hours);
        openingHoursMenuItem.showInMenu();
        menuItems.add(openingHoursMenuItem.build());

        NavigationItemBuilder geofencingMenuItem = menuBuilder.create(GeofencingActivity.class);
        geofencingMenuItem.setTitle(R.string.main_navigation_geofencing);
        geofencingMenuItem.setIcon(R.drawable.ic_geofencing);
        geofencingMenuItem.requireLogin();
        geofencingMenuItem.showInMenu();
        menuItems.add(geofencingMenuItem.build());

        // Unlike the other entries, this one is made with createForState(1, ...) and never calls
        // showInMenu. Its visibility rests only on the state values given to the factory and to
        // setRequiredState.
        NavigationItemBuilder loginMenuItem = menuBuilder.createForState(1, LoginActivity.class);
        loginMenuItem.setTitle(R.string.main_navigation_login);
        loginMenuItem.setIcon(R.drawable.ic_login);
        loginMenuItem.setRequiredState(4);
        menuItems.add(loginMenuItem.build());

        NavigationItemBuilder profileMenuItem = menuBuilder.create(ProfileActivity.class);
        profileMenuItem.setTitle(R.string.main_navigation_profile);
        profileMenuItem.setIcon(R.drawable.ic_profile);
        profileMenuItem.showInMenu();
        profileMenuItem.requireLogin();
        // Profile is the only item that has both requireLogin and an explicit required state, here
        // 2.
        profileMenuItem.setRequiredState(2);

        menuItems.add(profileMenuItem.build());

        NavigationItemBuilder websiteMenuItem = menuBuilder.create(WebActivity.class);
        websiteMenuItem.setTitle(R.string.main_navigation_website);
        websiteMenuItem.setIcon(R.drawable.ic_web);
        websiteMenuItem.showInMenu();
        menuItems.add(websiteMenuItem.build());
    }

    @Override
    public List<NavigationItem> getItems() {
        return menu.getItems();
    }

    /**
     * A null currentSession selects setGuestMenu, which sets state 5. Any non-null session selects
     * setMemberMenu, which sets state 3.
     */
    private void setMenuForUserStatus(SessionProvider sessionProvider) {
        Session session = sessionProvider.currentSession();
        if(session == null) {
            setGuestMenu();
        } else {
            setMemberMenu();
        }
    }

    /**
     * Public so the menu can be reset without a new instance. It changes only this instance's
     * NavigationMenu state and leaves the shared item list unchanged.
     */
    public void setGuestMenu() {
        menu.setState(5);
    }

    public void setMemberMenu() {
        menu.setState(3);
    }
}
