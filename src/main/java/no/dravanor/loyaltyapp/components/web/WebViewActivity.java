/*
 * Base of the web screens. A subclass supplies the URL, optional headers and whether the screen is
 * top level. onCreate builds the layout, either through the navigation delegate or as a plain
 * content view with the toolbar as action bar, and then loads the page. navigationDelegate is set
 * only for top-level screens, so onResume and onOptionsItemSelected skip it when it is null.
 */
package no.dravanor.loyaltyapp.components.web;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.util.Map;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;

/**
 * A screen showing one web page; a top-level one carries the app's navigation drawer.
 */
public abstract class WebViewActivity extends AppCompatActivity {

    private NavigationDelegate navigationDelegate;

    /** Headers sent with the page request, or null for none. */
    public abstract Map<String, String> getExtraHeaders();

    public abstract String getTrackingSource();

    public abstract String getUrl();

    protected abstract boolean isTopLevel();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTopLevel()) {
            navigationDelegate = ((WebConfigProvider) getApplication()).getWebConfig()
                    .getNavigationDelegateFactory().create(this);
            navigationDelegate.setLayout(R.layout.activity_web_view);
            navigationDelegate.setToolbar(R.id.toolbar);
        } else {
            setContentView(R.layout.activity_web_view);
            setSupportActionBar(findViewById(R.id.toolbar));
        }
        WebView webView = findViewById(R.id.web_view);
        // With a WebViewClient set, links the page follows load in this WebView instead of an
        // outside browser.
        webView.setWebViewClient(new WebViewClient());
        Map<String, String> headers = getExtraHeaders();
        // Null headers take the one-argument loadUrl; a map, even an empty one, goes with the
        // request.
        if (headers == null) {
            webView.loadUrl(getUrl());
        } else {
            webView.loadUrl(getUrl(), headers);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (navigationDelegate != null) {
            navigationDelegate.onResumed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Read as (delegate set and item handled) or default handling, so screens that are not top
        // level go straight to the default.
        return navigationDelegate != null && navigationDelegate.onMenuItemSelected(item)
                || super.onOptionsItemSelected(item);
    }
}
