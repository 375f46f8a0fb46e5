/*
 * Wraps an activity's layout in a DrawerLayout and fills the drawer list from the items provider.
 * Calls must come in order. setLayout creates the drawer, adapter and list. setToolbar then needs
 * that drawer and the toolbar inside the inflated layout, and onResumed uses the adapter. Taps go
 * through open, which closes the drawer and ignores the current screen. It routes login-only
 * screens through LoginActivity when no session exists.
 */
package no.dravanor.loyaltyapp.components.core.common.navigation;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.ArrayList;
import java.util.List;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.identity.login.LoginActivity;
import no.dravanor.loyaltyapp.components.identity.session.SessionProvider;

/**
 * The app's navigation drawer around one activity's layout: it lists the menu items of the
 * current state and opens the screen of the one tapped, through login when it needs a session.
 */
public class NavigationDrawer implements NavigationDelegate {

    /**
     * Supplies the items for the current state; each refresh asks again, so its answer can change
     * between calls.
     */
    public interface ItemsProvider {
        List<NavigationItem> getItems();
    }

    private final AppCompatActivity activity;
    private final ItemsProvider itemsProvider;
    private final SessionProvider sessionProvider;
    private DrawerLayout drawerLayout;
    private ArrayAdapter<NavigationItem> adapter;
    private ActionBarDrawerToggle toggle;

    public NavigationDrawer(AppCompatActivity activity, ItemsProvider itemsProvider, SessionProvider sessionProvider) {
        this.activity = activity;
        this.itemsProvider = itemsProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void setLayout(int layoutId) {
        // Inflated without a parent; the activity's own layout then goes inside
        // navigation_content, and the drawer becomes the whole content view.
        drawerLayout = (DrawerLayout) LayoutInflater.from(activity).inflate(R.layout.navigation_drawer, null);
        ViewGroup content = drawerLayout.findViewById(R.id.navigation_content);
        LayoutInflater.from(activity).inflate(layoutId, content, true);
        activity.setContentView(drawerLayout);

        adapter = new ArrayAdapter<NavigationItem>(activity, R.layout.navigation_item) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates navigation_item as a TextView. Title and icon are
                // resource ids, and the icon goes on the left.
                TextView view = (TextView) super.getView(position, convertView, parent);
                NavigationItem item = getItem(position);
                view.setText(item.getTitle());
                view.setCompoundDrawablesWithIntrinsicBounds(item.getIcon(), 0, 0, 0);
                return view;
            }
        };
        ListView list = drawerLayout.findViewById(R.id.navigation_list);
        list.setAdapter(adapter);
        // Reads the item through the adapter at tap time, so the latest refresh is respected.
        list.setOnItemClickListener((parent, view, position, id) -> open(adapter.getItem(position)));
        refreshItems();
    }

    @Override
    public void setToolbar(int toolbarId) {
        Toolbar toolbar = activity.findViewById(toolbarId);
        activity.setSupportActionBar(toolbar);
        // The toggle draws the drawer icon on the toolbar; syncState matches it to the drawer's
        // current open state.
        toggle = new ActionBarDrawerToggle(activity, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /** The menu state may have changed (login, logout) while another screen was in front. */
    @Override
    public void onResumed() {
        refreshItems();
    }

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        // Returns false before setToolbar; after that, only the drawer icon's taps are consumed
        // here.
        return toggle != null && toggle.onOptionsItemSelected(item);
    }

    /**
     * Keeps only items flagged to show in the menu, in provider order, and replaces the adapter's
     * contents, which updates the list.
     */
    private void refreshItems() {
        List<NavigationItem> shown = new ArrayList<>();
        for (NavigationItem item : itemsProvider.getItems()) {
            if (item.isShowInMenu()) {
                shown.add(item);
            }
        }
        adapter.clear();
        adapter.addAll(shown);
    }

    private void open(NavigationItem item) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // Compares the exact class, so tapping the current screen only closes the drawer; a
        // subclass counts as a different screen.
        if (item.getActivityClass() == activity.getClass()) {
            return;
        }
        Intent intent = new Intent(activity, item.getActivityClass());
        if (item.isRequireLogin() && sessionProvider.currentSession() == null) {
            // Without a session, the target intent goes to LoginActivity instead of being started
            // directly.
            intent = LoginActivity.createLaunchIntent(activity, intent);
        }
        activity.startActivity(intent);
    }
}
