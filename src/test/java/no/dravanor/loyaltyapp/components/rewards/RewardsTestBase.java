package no.dravanor.loyaltyapp.components.rewards;

import no.dravanor.loyaltyapp.AppTestBase;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.api.rro.PurchasedRewardRRO;
import no.dravanor.loyaltyapp.components.rewards.di.modules.RewardsModule;

/** The member's purchased rewards as the app's own API client reads them */
public abstract class RewardsTestBase extends AppTestBase {
    protected RewardsApi rewardsApi() {
        return new RewardsModule(app().getRewardsConfig()).provideRewardsApi();
    }

    protected PurchasedRewardRRO purchased(int id) {
        // Each call fetches the list anew and blocks for its first emission, so the result
        // reflects changes such as a used count after a reward is used. An unknown id fails the
        // test with an AssertionError.
        for (PurchasedRewardRRO reward : rewardsApi().getPurchasedRewards().toBlocking().first()) {
            if (reward.getId() == id) {
                return reward;
            }
        }
        throw new AssertionError("no purchased reward " + id);
    }
}
