/*
 * Implements RewardsTracker by sending each callback to DmpTracking as a "rewards:"-prefixed
 * event. Screen, tab, opt-in and opt-out callbacks send bare event names. Reward actions send a
 * new DmpEventParams holding reward_id, and onRewardClicked also adds the click source. Reward ids
 * are boxed Integer values with no null check, so a null id is put into the params as given.
 */
package app.analytics.impl;

import app.analytics.api.RewardsTracker;
import kotlin.jvm.internal.Intrinsics;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpEventParams;
import no.dravanor.loyaltyapp.components.dmp.tracker.DmpTracking;

public final class RewardsTrackerImpl implements RewardsTracker {
    private final DmpTracking tracker;

    public RewardsTrackerImpl(DmpTracking tracker) {
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        this.tracker = tracker;
    }

    @Override
    public void flush() {
        this.tracker.flush();
    }

    @Override
    public void onRewardsOpened() {
        this.tracker.track("rewards:open");
    }

    /**
     * Event names nest with colons, so the dashboard becomes "rewards:dashboard:open" under the
     * same prefix as "rewards:open".
     */
    @Override
    public void onDashboardOpened() {
        this.tracker.track("rewards:dashboard:open");
    }

    @Override
    public void onPointsScreenOpened() {
        this.tracker.track("rewards:points_screen:open");
    }

    @Override
    public void onPointsTabOpened() {
        this.tracker.track("rewards:points_tab:open");
    }

    /**
     * The history tabs append "_history" after the tab name, giving "points_tab_history" and
     * "shop_tab_history".
     */
    @Override
    public void onPointsHistoryTabOpened() {
        this.tracker.track("rewards:points_tab_history:open");
    }

    @Override
    public void onShopScreenOpened() {
        this.tracker.track("rewards:shop_screen:open");
    }

    @Override
    public void onShopTabOpened() {
        this.tracker.track("rewards:shop_tab:open");
    }

    @Override
    public void onShopHistoryTabOpened() {
        this.tracker.track("rewards:shop_tab_history:open");
    }

    @Override
    public void onYourActivitiesOpened() {
        this.tracker.track("rewards:your_activities:open");
    }

    /**
     * The tracked segment is the singular "setting", so a search for "rewards:settings" will not
     * match this event.
     */
    @Override
    public void onSettingsOpened() {
        this.tracker.track("rewards:setting:open");
    }

    @Override
    public void onInfoOpened() {
        this.tracker.track("rewards:info:open");
    }

    /**
     * Opt-out has a click event and two confirmation outcomes, while opt-in is tracked only at its
     * confirmation step.
     */
    @Override
    public void onOptOutClicked() {
        this.tracker.track("rewards:opt_out:clicked");
    }

    @Override
    public void onOptInConfirmationClicked() {
        this.tracker.track("rewards:opt_in_confirmation:clicked");
    }

    @Override
    public void onOptInConfirmationDenied() {
        this.tracker.track("rewards:opt_in_confirmation:denied");
    }

    @Override
    public void onOptOutConfirmationClicked() {
        this.tracker.track("rewards:opt_out_confirmation:clicked");
    }

    @Override
    public void onOptOutConfirmationDenied() {
        this.tracker.track("rewards:opt_out_confirmation:denied");
    }

    @Override
    public void onRewardClicked(RewardSource source, Integer rewardId) {
        // source is null-checked because its name is read next, so a null source throws before any
        // params are built; rewardId is not checked.
        Intrinsics.checkNotNullParameter(source, "source");
        DmpEventParams eventParams = new DmpEventParams();
        // The source is stored as its name string rather than as the enum value; for example,
        // SHOP_HISTORY becomes "shop_history".
        eventParams.put("source", source.getTypeName());
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:reward:clicked", eventParams);
    }

    /**
     * The buy and use flows each have three events (click, confirmation clicked and confirmation
     * denied), and all of them carry only reward_id. For example, clicking buy on reward 7 and
     * then confirming sends two events, each with reward_id 7.
     */
    @Override
    public void onBuyRewardClicked(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:buy_reward:clicked", eventParams);
    }

    @Override
    public void onUseRewardClicked(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:use_reward:clicked", eventParams);
    }

    @Override
    public void onBuyRewardConfirmationClicked(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:buy_reward_confirmation:clicked", eventParams);
    }

    @Override
    public void onBuyRewardConfirmationDenied(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:buy_reward_confirmation:denied", eventParams);
    }

    @Override
    public void onUseRewardConfirmationClicked(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:use_reward_confirmation:clicked", eventParams);
    }

    @Override
    public void onUseRewardConfirmationDenied(Integer rewardId) {
        DmpEventParams eventParams = new DmpEventParams();
        eventParams.put("reward_id", rewardId);
        this.tracker.track("rewards:use_reward_confirmation:denied", eventParams);
    }
}
