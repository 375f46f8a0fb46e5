package no.dravanor.loyaltyapp.components.rewards.tools.extensions;

import android.content.Context;

import com.placewise.loyaltyapp.ridge_hill.R;

import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;

public final class RewardTexts {
    private RewardTexts() {
    }

    /** The limit and how often the reward was used, or "unlimited". */
    public static String getUsageLimit(PurchasedRewardRRO reward, Context context) {
        Integer limit = reward.getUsageLimit();
        // The limit text takes the limit first and then the used count.
        return limit == null ? context.getString(R.string.rewards_usage_unlimited)
                : context.getString(R.string.rewards_usage_limit_value, limit, reward.getUsedCount());
    }

    /** The confirm question, naming how long a usage lasts. */
    public static CharSequence getActivationMessage(int durationSeconds, Context context) {
        // durationSeconds is passed as it stands, in seconds.
        return context.getString(R.string.rewards_activation_message, durationSeconds);
    }
}
