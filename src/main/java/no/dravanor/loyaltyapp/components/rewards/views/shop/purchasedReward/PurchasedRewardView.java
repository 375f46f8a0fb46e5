package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

/**
 * The purchased reward screen; the int arguments of the progress calls are the seconds left of
 * the usage, that of showActivationError the duration of a usage.
 */
public interface PurchasedRewardView {
    /**
     * The presenter calls this after an activation and then on every countdown tick, down to 0.
     */
    void updateProgress(PurchasedRewardRRO reward, int secondsLeft);

    void showRewardDetails(PurchasedRewardRRO reward);

    void showPurchasedReward(PurchasedRewardRRO reward, int secondsLeft);

    void showAlreadyInUse();

    void showActivationError(int durationSeconds);

    void showSessionExpired();

    void setState(PurchasedRewardState state);

    void showError();
}
