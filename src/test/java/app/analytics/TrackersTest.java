/*
 * Sends one event through each tracker implementation over a single DmpTracking that posts to the
 * test server's collector route. It then checks the event names in order, along with the params
 * and user sent with them. The account tracker's login and logout bracket the other calls, so the
 * user block shows who was logged in when each event was sent.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import app.analytics.api.GeofenceTracker;
import app.analytics.api.RewardsTracker;
import app.analytics.impl.AccountTrackerImpl;
import app.analytics.impl.ArticleTrackerImpl;
import app.analytics.impl.GeofenceTrackerImpl;
import app.analytics.impl.OfferTrackerImpl;
import app.analytics.impl.OpeningHoursTrackerImpl;
import app.analytics.impl.RewardsTrackerImpl;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracker;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTrackerConfig;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;
import org.junit.Test;
import standin.DmpRoutes;

public class TrackersTest extends AppTestBase {
    @Test
    public void eventsReachTheCollectorWithTheirParamsAndUser() throws Exception {
        // The collector URL points at the test server, where DmpRoutes records each received event
        // as a JsonObject.
        DmpTracking dmp = DmpTracker.getInstance(app(),
                new DmpTrackerConfig(server.url("/api/demo-tenant/dmp/events").toString()));
        List<JsonObject> received = api.routes(DmpRoutes.class).received;

        AccountTrackerImpl account = new AccountTrackerImpl(dmp);
        // One login call yields two events, login:success:guest then login:success, which is why
        // eight events are awaited for seven calls.
        account.onLoginSucceeded(7);
        new OfferTrackerImpl(dmp).onOfferLiked("12", "mail");
        new RewardsTrackerImpl(dmp).onRewardClicked(RewardsTracker.RewardSource.SHOP_HISTORY, 3);
        new GeofenceTrackerImpl(dmp).onTransitionRegistered(GeofenceTracker.TransitionType.ENTER);
        new OpeningHoursTrackerImpl(dmp).onOpeningHoursOpened();
        account.onProfileLoggedOut();
        new ArticleTrackerImpl(dmp).onArticleCategoryViewed("news");
        // A single flush through the account tracker is expected to send the events of every
        // tracker, since all of them share dmp.
        account.flush();
        await(() -> received.size() == 8);

        List<String> names = new ArrayList<>();
        received.forEach(e -> names.add(e.get("event").getAsString()));
        assertEquals(List.of("login:success:guest", "login:success", "offer:like", "rewards:reward:clicked",
                "geofencing:transition_registered", "opening_hours:open", "profile:logout",
                "article_category:view"), names);
        // The guest event carries an empty user, and the event after it carries member 7.
        assertEquals("{}", received.get(0).get("user").toString());
        assertEquals(7, received.get(1).getAsJsonObject("user").get("member_id").getAsInt());
        assertEquals("12", received.get(2).getAsJsonObject("params").get("offer_id").getAsString());
        assertEquals("shop_history", received.get(3).getAsJsonObject("params").get("source").getAsString());
        // The logout event still names member 7; the event after it has an empty user again.
        assertEquals(7, received.get(6).getAsJsonObject("user").get("member_id").getAsInt());
        assertEquals("{}", received.get(7).get("user").toString());
    }
}
