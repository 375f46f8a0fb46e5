/*
 * The two screen states setState switches between: reward text shown, or loading spinner shown.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

public enum PurchasedRewardState {
    CONTENT,
    LOADING
}
