/*
 * Creates, for one activity, a navigation delegate from the config's factory and a presenter from
 * the rewards API, the config's tracker and the main-thread scheduler. DaggerRewardsComponent
 * calls both methods.
 */
package no.dravanor.loyaltyapp.components.rewards.di.modules;

import androidx.appcompat.app.AppCompatActivity;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;
import no.dravanor.loyaltyapp.components.rewards.RewardsConfig;
import no.dravanor.loyaltyapp.components.rewards.api.RewardsApi;
import no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward.PurchasedRewardPresenter;
import rx.android.schedulers.AndroidSchedulers;

/**
 * What the purchased reward screen needs: its navigation and its presenter.
 */
public class PurchasedRewardModule {
    /**
     * The activity the delegate is created for; each call of provideNavigationDelegate makes a new
     * delegate for it.
     */
    private final AppCompatActivity activity;

    public PurchasedRewardModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    public NavigationDelegate provideNavigationDelegate(RewardsConfig config) {
        return config.getMainNavigationActivityDelegateFactory().create(activity);
    }

    public PurchasedRewardPresenter providePresenter(RewardsApi api, RewardsConfig config) {
        return new PurchasedRewardPresenter(api, config.getAnalytics(), AndroidSchedulers.mainThread());
    }
}
