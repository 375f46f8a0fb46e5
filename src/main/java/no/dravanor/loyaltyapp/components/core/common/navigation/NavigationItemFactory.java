package no.dravanor.loyaltyapp.components.core.common.navigation;

import android.app.Activity;

public class NavigationItemFactory {

    /** An item for state bit 1, which every menu state includes. */
    public NavigationItemBuilder create(Class<? extends Activity> activityClass) {
        return createForState(1, activityClass);
    }

    /**
     * requiredState is a bit mask. For example, 2 matches member (3) but not guest (5), and 4
     * matches only guest.
     */
    public NavigationItemBuilder createForState(int requiredState, Class<? extends Activity> activityClass) {
        return new NavigationItemBuilder(requiredState, activityClass);
    }
}
