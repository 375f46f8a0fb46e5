package no.dravanor.loyaltyapp.components.rewards.tools.extensions;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

public final class RewardRules {
    private RewardRules() {
    }

    /** A reward is locked once it has been used as often as its limit allows. */
    public static boolean isUsageLocked(PurchasedRewardRRO reward) {
        Integer limit = reward.getUsageLimit();
        // A reward with no limit never locks. For example, a limit of 3 with 3 uses locks it.
        return limit != null && reward.getUsedCount() >= limit;
    }
}
