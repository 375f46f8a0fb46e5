package lib.loyalty.core.components.base.activity.navigation;

import android.view.MenuItem;

/**
 * The navigation (drawer) of one activity: it sets the activity's layout and toolbar.
 */
public interface NavigationDelegate {
    /**
     * Takes a layout resource id; setToolbar takes a view id.
     */
    void setLayout(int layoutId);

    void setToolbar(int toolbarId);

    void onResumed();

    boolean onMenuItemSelected(MenuItem item);
}
