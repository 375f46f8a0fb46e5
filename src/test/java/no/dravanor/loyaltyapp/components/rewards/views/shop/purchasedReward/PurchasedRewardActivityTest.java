/*
 * Drives PurchasedRewardActivity for member 1 against the served rewards data. It covers a
 * reward's details, the use flow through a confirmation dialog and server call, the error toasts,
 * the state after recreation, and the scan panel. Helpers open the activity with a reward in its
 * "PURCHASED_REWARD" extra, press the use button and answer the dialog, and read the progress
 * ring's drawn arc. Each test logs in first, because purchased() and the use calls go through the
 * member's session.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.placewise.loyaltyapp.ridge_hill.R;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import no.dravanor.loyaltyapp.components.identity.session.SessionStorage;
import no.dravanor.loyaltyapp.components.rewards.RewardsTestBase;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Legacy graphics mode makes the canvas shadow record drawn paths, which ringTop reads.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class PurchasedRewardActivityTest extends RewardsTestBase {
    private ActivityController<PurchasedRewardActivity> controller(PurchasedRewardRRO reward) {
        Intent intent = new Intent(app(), PurchasedRewardActivity.class).putExtra("PURCHASED_REWARD", reward);
        return Robolectric.buildActivity(PurchasedRewardActivity.class, intent).setup();
    }

    private PurchasedRewardActivity open(PurchasedRewardRRO reward) {
        return controller(reward).get();
    }

    private static String text(PurchasedRewardActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static AlertDialog clickUse(PurchasedRewardActivity activity) {
        activity.findViewById(R.id.purchasedRewardUseButtonContainer).performClick();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void answer(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling the main looper runs the work the dialog button posted, so its effects exist
        // before the caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the progress ring: its filled arc reaches up to 51 (design units) when full, 183 when empty. */
    private static float ringTop(PurchasedRewardActivity activity) {
        Canvas canvas = new Canvas();
        activity.findViewById(R.id.purchasedRewardsProgressView).draw(canvas);
        RectF bounds = new RectF();
        // Index 1 is the gradient arc, in the drawer's ring, arc, disc order. A plain Canvas is
        // enough because only the shadow's record of paths is read.
        shadowOf(canvas).getDrawnPath(1).computeBounds(bounds, true);
        return bounds.top;
    }

    /** Runs the action and waits for the message it shows. */
    private void awaitToast(Runnable action, int message) throws InterruptedException {
        // Counting the toasts before the action means an earlier toast with the same text cannot
        // satisfy the wait.
        int shown = ShadowToast.shownToastCount();
        action.run();
        String expected = app().getString(message);
        await(() -> ShadowToast.shownToastCount() > shown && expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void showsTheRewardOfTheExtra() throws Exception {
        login(1, "+4790000001");
        PurchasedRewardActivity coffee = open(purchased(1));
        assertEquals("Free coffee", text(coffee, R.id.purchasedRewardName));
        assertEquals("One cup of coffee at the food court.", text(coffee, R.id.purchasedRewardDescription));
        assertEquals("Use limit: 3 (used 0)", text(coffee, R.id.purchasedRewardLimit));
        assertEquals(View.VISIBLE, coffee.findViewById(R.id.purchasedRewardText).getVisibility());
        assertEquals(View.GONE, coffee.findViewById(R.id.purchasedRewardLoading).getVisibility());
        // 183 is the empty-arc position, which matches reward 1 being used 0 times.
        assertEquals(183f, ringTop(coffee), 1f);
        ImageView image = coffee.findViewById(R.id.purchasedRewardImage);
        // Picasso hands its results over in batches after 200 ms of the (paused) clock.
        await(() -> {
            // Each poll advances the paused clock by 200 ms so that a pending image batch can be
            // delivered.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return image.getDrawable() != null;
        });

        // Reward 3 covers the other branches: the description is hidden, the limit reads
        // "unlimited", and the image view holds the placeholder drawable.
        PurchasedRewardActivity parking = open(purchased(3));
        assertEquals(View.GONE, parking.findViewById(R.id.purchasedRewardDescription).getVisibility());
        assertEquals("Use limit: unlimited", text(parking, R.id.purchasedRewardLimit));
        ImageView placeholder = parking.findViewById(R.id.purchasedRewardImage);
        assertEquals(R.drawable.ic_rewards_placeholder, shadowOf(placeholder.getDrawable()).getCreatedFromResId());

        // Reward 5 hides the image view entirely rather than showing the placeholder.
        PurchasedRewardActivity usedUp = open(purchased(5));
        assertEquals(View.GONE, usedUp.findViewById(R.id.purchasedRewardImage).getVisibility());
    }

    @Test
    public void confirmingUsesTheRewardAndCancellingDoesNot() throws Exception {
        login(1, "+4790000001");
        PurchasedRewardActivity activity = open(purchased(2));
        AlertDialog dialog = clickUse(activity);
        // The confirmation text is rewards_activation_message formatted with 300 for reward 2.
        assertEquals(activity.getString(R.string.rewards_activation_message, 300), shadowOf(dialog).getMessage().toString());
        answer(dialog, DialogInterface.BUTTON_NEGATIVE);
        // Cancelling sends no use request, so the server still reports a used count of 0.
        assertEquals(0, purchased(2).getUsedCount());

        CountDownLatch answering = new CountDownLatch(1);
        // Each request blocks on the latch, which holds the use call in flight so that the loading
        // view can be seen as VISIBLE. Once countDown opens the latch, requests pass straight
        // through to api.dispatch for the rest of the test.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answering.await();
                return api.dispatch(request);
            }
        });
        answer(clickUse(activity), DialogInterface.BUTTON_POSITIVE);
        View loading = activity.findViewById(R.id.purchasedRewardLoading);
        assertEquals(View.VISIBLE, loading.getVisibility());
        answering.countDown();
        await(() -> loading.getVisibility() == View.GONE);
        // After one use the limit text reads "used 1" and the arc reaches the full position, 51.
        // The tracked events follow the cancel-then-confirm order of this test.
        assertEquals("Use limit: 1 (used 1)", text(activity, R.id.purchasedRewardLimit));
        assertEquals(51f, ringTop(activity), 1f);
        assertEquals(1, purchased(2).getUsedCount());
        assertTracked(app().getRewardsConfig().getAnalytics(), "rewards:use_reward_confirmation:denied", "rewards:use_reward_confirmation:clicked");
    }

    @Test
    public void showsWhyUsingFailed() throws Exception {
        login(1, "+4790000001");
        // Both copies are read before the use below, so they carry the unused state. Opening
        // notInUse therefore reaches the dialog, and the server's rejection is what shows the
        // toast.
        PurchasedRewardRRO notInUse = purchased(1);
        PurchasedRewardRRO parking = purchased(3);
        rewardsApi().usePurchasedReward(1).toBlocking().first();

        // A fresh read carries the in-use state, so the toast appears straight on the click, with
        // no dialog to answer.
        PurchasedRewardRRO inUse = purchased(1);
        awaitToast(() -> clickUse(open(inUse)), R.string.rewards_reward_already_in_use);
        awaitToast(() -> answer(clickUse(open(notInUse)), DialogInterface.BUTTON_POSITIVE),
                R.string.rewards_reward_already_in_use);
        PurchasedRewardRRO usedUp = purchased(5);
        // Reward 5 gets the generic rewards_error_when_using message rather than already-in-use.
        awaitToast(() -> answer(clickUse(open(usedUp)), DialogInterface.BUTTON_POSITIVE), R.string.rewards_error_when_using);

        // Clearing the stored session turns the next use into a session-expired toast. This runs
        // last because purchased() needs the session.
        new SessionStorage(app()).clear();
        awaitToast(() -> answer(clickUse(open(parking)), DialogInterface.BUTTON_POSITIVE), R.string.rewards_session_expired);
    }

    @Test
    public void recreatingLoadsTheSavedReward() throws Exception {
        login(1, "+4790000001");
        // The controller is kept so that the same activity can be recreated after the use.
        ActivityController<PurchasedRewardActivity> controller = controller(purchased(2));
        answer(clickUse(controller.get()), DialogInterface.BUTTON_POSITIVE);
        await(() -> text(controller.get(), R.id.purchasedRewardLimit).equals("Use limit: 1 (used 1)"));
        // The intent extra still holds reward 2 as it was before the use, so the used state
        // checked below must come from the saved state rather than the extra.
        controller.recreate();
        PurchasedRewardActivity activity = controller.get();
        assertEquals("Cinema ticket", text(activity, R.id.purchasedRewardName));
        assertEquals("Use limit: 1 (used 1)", text(activity, R.id.purchasedRewardLimit));
        assertEquals(51f, ringTop(activity), 1f);
        assertEquals(View.GONE, activity.findViewById(R.id.purchasedRewardSlideView).getVisibility());
        awaitToast(() -> clickUse(activity), R.string.rewards_reward_already_in_use);
    }

    @Test
    public void slidePanelStartsHiddenAndCancelHidesIt() throws Exception {
        login(1, "+4790000001");
        PurchasedRewardActivity activity = open(purchased(1));
        View panel = activity.findViewById(R.id.purchasedRewardSlideView);
        assertEquals(View.GONE, panel.getVisibility());
        // The panel is made visible directly so that the cancel button can be tested on its own.
        panel.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.purchasedRewardScanCancel).performClick();
        // The paused clock is advanced 400 ms, and the panel must be GONE within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals(View.GONE, panel.getVisibility());
    }
}
