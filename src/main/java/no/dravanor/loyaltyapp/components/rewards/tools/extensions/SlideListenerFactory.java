package no.dravanor.loyaltyapp.components.rewards.tools.extensions;

import com.mancj.slideup.SlideUp;

import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;

/**
 * Static factory only; the private constructor keeps it from being instantiated.
 */
public final class SlideListenerFactory {
    private SlideListenerFactory() {
    }

    /** No code says what the slide panel's listener does, so it reacts to nothing. */
    public static SlideUp.Listener create(PurchasedRewardActivity activity) {
        // An anonymous listener that overrides none of the listener's methods.
        return new SlideUp.Listener() {
        };
    }
}
