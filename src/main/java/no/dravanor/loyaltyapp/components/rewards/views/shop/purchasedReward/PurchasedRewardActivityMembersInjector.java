package no.dravanor.loyaltyapp.components.rewards.views.shop.purchasedReward;

import core.common.android.app.ui.helpers.navigation.NavigationDelegate;

public final class PurchasedRewardActivityMembersInjector implements e.a<PurchasedRewardActivity> {
    private final g.a.a<NavigationDelegate> navigationDelegateProvider;
    private final g.a.a<PurchasedRewardPresenter> presenterProvider;

    public PurchasedRewardActivityMembersInjector(g.a.a<NavigationDelegate> navigationDelegateProvider, g.a.a<PurchasedRewardPresenter> presenterProvider) {
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.presenterProvider = presenterProvider;
    }

    public static e.a<PurchasedRewardActivity> create(g.a.a<NavigationDelegate> navigationDelegateProvider, g.a.a<PurchasedRewardPresenter> presenterProvider) {
        return new PurchasedRewardActivityMembersInjector(navigationDelegateProvider, presenterProvider);
    }

    @Override
    public void injectMembers(PurchasedRewardActivity purchasedRewardActivity) {
        // Each injection takes a fresh value from its provider. Whether that is a new instance
        // depends on how the provider is scoped.
        if (purchasedRewardActivity != null) {
            purchasedRewardActivity.navigationDelegate = this.navigationDelegateProvider.get();
            purchasedRewardActivity.presenter = this.presenterProvider.get();
            return;
        }
        throw new NullPointerException("Cannot inject members into a null reference");
    }
}
