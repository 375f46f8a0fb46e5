/*
 * Mutable builder handed out by NavigationItemFactory. The setters return nothing, so each is a
 * separate statement. build() copies the current values into a new NavigationItem and can be
 * called again.
 */
package no.dravanor.loyaltyapp.components.core.common.navigation;

import android.app.Activity;

public class NavigationItemBuilder {

    private final Class<? extends Activity> activityClass;
    private int requiredState;
    private int title;
    private int icon;
    /**
     * Defaults to false, so an item stays out of the drawer until showInMenu() is called; title
     * and icon default to 0.
     */
    private boolean showInMenu;
    private boolean requireLogin;

    NavigationItemBuilder(int requiredState, Class<? extends Activity> activityClass) {
        this.requiredState = requiredState;
        this.activityClass = activityClass;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void showInMenu() {
        showInMenu = true;
    }

    public void requireLogin() {
        requireLogin = true;
    }

    public void setRequiredState(int requiredState) {
        this.requiredState = requiredState;
    }

    public NavigationItem build() {
        return new NavigationItem(activityClass, title, icon, showInMenu, requireLogin, requiredState);
    }
}
