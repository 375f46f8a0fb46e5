/*
 * Builds the rewards component from a RewardsModule and a PurchasedRewardModule, both of which
 * build requires, and injects PurchasedRewardActivity. inject hands
 * PurchasedRewardActivityMembersInjector two providers: one yields the navigation delegate, and
 * the other yields the presenter, built from a rewards API client and the config's tracker.
 */
package no.dravanor.loyaltyapp.components.rewards.di.components;

import no.dravanor.loyaltyapp.components.rewards.di.modules.PurchasedRewardModule;
import no.dravanor.loyaltyapp.components.rewards.di.modules.RewardsModule;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivity;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardActivityMembersInjector;

/**
 * The rewards component, written in the shape Dagger generates.
 */
public final class DaggerRewardsComponent implements RewardsComponent {
    private final RewardsModule rewardsModule;
    private final PurchasedRewardModule purchasedRewardModule;

    private DaggerRewardsComponent(Builder builder) {
        this.rewardsModule = builder.rewardsModule;
        this.purchasedRewardModule = builder.purchasedRewardModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(PurchasedRewardActivity activity) {
        // The lambdas put off the work until each provider is invoked, and each invocation starts
        // afresh: a new delegate, a new presenter and, through provideRewardsApi, a new OkHttp and
        // Retrofit client.
        PurchasedRewardActivityMembersInjector.create(
                () -> purchasedRewardModule.provideNavigationDelegate(rewardsModule.provideRewardsConfig()),
                () -> purchasedRewardModule.providePresenter(rewardsModule.provideRewardsApi(),
                        rewardsModule.provideRewardsConfig()))
                .injectMembers(activity);
    }

    public static final class Builder {
        private RewardsModule rewardsModule;
        private PurchasedRewardModule purchasedRewardModule;

        private Builder() {
        }

        public Builder rewardsModule(RewardsModule rewardsModule) {
            this.rewardsModule = rewardsModule;
            return this;
        }

        public Builder purchasedRewardModule(PurchasedRewardModule purchasedRewardModule) {
            this.purchasedRewardModule = purchasedRewardModule;
            return this;
        }

        public RewardsComponent build() {
            // Without this check, a missing module would surface only as a NullPointerException
            // once a provider runs.
            if (rewardsModule == null || purchasedRewardModule == null) {
                throw new IllegalStateException("rewardsModule and purchasedRewardModule must be set");
            }
            return new DaggerRewardsComponent(this);
        }
    }
}
