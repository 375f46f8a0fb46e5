/*
 * Checks that the home and plain web screens load their URLs into the web_view. The home screen
 * must also carry the navigation list. Every open must add one customer_website:open event to what
 * the DmpRoutes route receives.
 */
package no.dravanor.loyaltyapp.components.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.app.HomeWebActivity;
import no.dravanor.loyaltyapp.app.WebActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import standin.DmpRoutes;

public class WebViewActivityTest extends AppTestBase {

    /**
     * Counts across the whole test, because received events accumulate, so each later wait expects
     * the running total.
     */
    private long opens() {
        return api.routes(DmpRoutes.class).received.stream()
                .map(e -> e.get("event").getAsString())
                .filter("customer_website:open"::equals).count();
    }

    @Test
    public void webScreensLoadTheirPageInTheDrawerAndTrackOpens() throws Exception {
        ActivityController<HomeWebActivity> home = Robolectric.buildActivity(HomeWebActivity.class).setup();
        WebView webView = home.get().findViewById(R.id.web_view);
        assertEquals("https://cs.loyalty.example/mall", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(home.get().findViewById(R.id.navigation_list));
        // Delivering a new intent to the running home activity counts as a second open, so two
        // events are expected although the activity was created once.
        home.newIntent(new Intent(home.get(), HomeWebActivity.class));
        home.pause().stop().destroy();
        await(() -> opens() == 2);

        ActivityController<WebActivity> web = Robolectric.buildActivity(WebActivity.class).setup();
        assertEquals("https://mall.example/", shadowOf((WebView) web.get().findViewById(R.id.web_view)).getLastLoadedUrl());
        web.pause().stop().destroy();
        // The plain web screen adds one more event, which makes three in total.
        await(() -> opens() == 3);
    }
}
