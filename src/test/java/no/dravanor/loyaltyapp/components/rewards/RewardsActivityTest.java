package no.dravanor.loyaltyapp.components.rewards;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Checks that a logged-in member's rewards screen lists four purchased rewards. Tapping a row must
 * start PurchasedRewardActivity with that reward parcelled under "PURCHASED_REWARD", and both the
 * open and the click must be tracked.
 */
public class RewardsActivityTest extends RewardsTestBase {
    @Test
    public void listsPurchasedRewardsAndOpensTheTappedOne() throws Exception {
        login(1, "+4790000001");
        RewardsActivity activity = Robolectric.buildActivity(RewardsActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.rewardsList);
        // The adapter is set only once the data has arrived, so the test waits for it before
        // counting the rows.
        await(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Free coffee", list.getAdapter().getItem(0));

        // Position 1 is the second row, and the started intent must carry the reward whose id is
        // 2. This ties the row order to the reward ids in the served data.
        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchasedRewardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(2, ((PurchasedRewardRRO) started.getParcelableExtra("PURCHASED_REWARD")).getId());
        assertTracked(app().getRewardsConfig().getAnalytics(), "rewards:open", "rewards:reward:clicked");
    }
}
