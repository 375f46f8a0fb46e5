/*
 * Sets the activity's navigationDelegate and presenter fields from two providers, with one get
 * call per field each time injectMembers runs; create is a static shortcut for the constructor.
 */
package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import dagger.MembersInjector;
import javax.inject.Provider;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;

public final class PurchasedRewardActivityMembersInjector implements MembersInjector<PurchasedRewardActivity> {
    private final Provider<NavigationDelegate> navigationDelegateProvider;
    private final Provider<PurchasedRewardPresenter> presenterProvider;

    public PurchasedRewardActivityMembersInjector(Provider<NavigationDelegate> navigationDelegateProvider, Provider<PurchasedRewardPresenter> presenterProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PurchasedRewardActivity> create(Provider<NavigationDelegate> navigationDelegateProvider, Provider<PurchasedRewardPresenter> presenterProvider) {
        return new PurchasedRewardActivityMembersInjector(navigationDelegateProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PurchasedRewardActivity purchasedRewardActivity) {
        // A null activity is rejected with a NullPointerException instead of being skipped.
        if (purchasedRewardActivity != null) {
            // The fields are assigned directly, so they must stay visible to this class.
            purchasedRewardActivity.navigationDelegate = this.navigationDelegateProvider.get();
            purchasedRewardActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
