/*
 * Declares rewards-area callbacks for screens and tabs being opened, opt-in and opt-out
 * confirmations, and buy or use actions on a reward. Reward actions take a boxed Integer id, so
 * the type allows null. onRewardClicked also takes a RewardSource that names where the reward was
 * clicked.
 */
package app.analytics.api;

import kotlin.jvm.internal.Intrinsics;

public interface RewardsTracker extends Tracker {

    /**
     * Each source maps to a lowercase snake_case name that both getTypeName and toString return,
     * so converting SHOP_HISTORY to a string yields "shop_history".
     */
    public enum RewardSource {
        SHOP("shop"),
        SHOP_HISTORY("shop_history");
        
        private final String typeName;

        private RewardSource(String typeName) {
            Intrinsics.checkNotNullParameter(typeName, "typeName");
            this.typeName = typeName;
        }

        public final String getTypeName() {
            return this.typeName;
        }

        @Override
        public String toString() {
            return this.typeName;
        }
    }

    void onBuyRewardClicked(Integer rewardId);

    void onBuyRewardConfirmationClicked(Integer rewardId);

    void onBuyRewardConfirmationDenied(Integer rewardId);

    void onDashboardOpened();

    void onInfoOpened();

    void onOptInConfirmationClicked();

    void onOptInConfirmationDenied();

    void onOptOutClicked();

    void onOptOutConfirmationClicked();

    void onOptOutConfirmationDenied();

    void onPointsHistoryTabOpened();

    void onPointsScreenOpened();

    void onPointsTabOpened();

    void onRewardClicked(RewardSource source, Integer rewardId);

    void onRewardsOpened();

    void onSettingsOpened();

    void onShopHistoryTabOpened();

    void onShopScreenOpened();

    void onShopTabOpened();

    void onUseRewardClicked(Integer rewardId);

    void onUseRewardConfirmationClicked(Integer rewardId);

    void onUseRewardConfirmationDenied(Integer rewardId);

    void onYourActivitiesOpened();
}
