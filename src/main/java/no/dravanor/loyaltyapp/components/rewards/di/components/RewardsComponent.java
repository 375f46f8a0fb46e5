/*
 * Injection entry for PurchasedRewardActivity, built through DaggerRewardsComponent.builder().
 */
package no.dravanor.loyaltyapp.components.rewards.di.components;

import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;

public interface RewardsComponent {
    void inject(PurchasedRewardActivity activity);
}
