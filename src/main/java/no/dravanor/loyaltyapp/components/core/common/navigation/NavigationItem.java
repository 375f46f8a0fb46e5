/*
 * Immutable drawer entry, constructed only in this package (by NavigationItemBuilder) and read by
 * NavigationDrawer and NavigationMenu.
 */
package no.dravanor.loyaltyapp.components.core.common.navigation;

import android.app.Activity;

/**
 * One drawer entry: the screen it opens, its title and icon, and the menu states it shows in.
 */
public class NavigationItem {

    private final Class<? extends Activity> activityClass;
    /**
     * Title and icon are resource ids; an icon of 0 sets no drawable.
     */
    private final int title;
    private final int icon;
    /**
     * Only items with this set reach the drawer list.
     */
    private final boolean showInMenu;
    private final boolean requireLogin;
    /**
     * A bit mask: NavigationMenu keeps the item when this shares a bit with its state. For
     * example, 4 & 5 = 4 shows it to guests, while 4 & 3 = 0 hides it from members.
     */
    private final int requiredState;

    NavigationItem(Class<? extends Activity> activityClass, int title, int icon, boolean showInMenu,
                   boolean requireLogin, int requiredState) {
        this.activityClass = activityClass;
        this.title = title;
        this.icon = icon;
        this.showInMenu = showInMenu;
        this.requireLogin = requireLogin;
        this.requiredState = requiredState;
    }

    public Class<? extends Activity> getActivityClass() {
        return activityClass;
    }

    public int getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public boolean isShowInMenu() {
        return showInMenu;
    }

    public boolean isRequireLogin() {
        return requireLogin;
    }

    public int getRequiredState() {
        return requiredState;
    }
}
