package no.dravanor.loyaltyapp.components.web;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;

/**
 * Settings of the web screens: the drawer factory of the top-level ones.
 */
public final class WebConfig {
    private final NavigationDelegateFactory navigationDelegateFactory;

    /**
     * WebViewActivity reads it only for top-level screens; the others set their layout without a
     * delegate.
     */
    public WebConfig(NavigationDelegateFactory navigationDelegateFactory) {
        this.navigationDelegateFactory = navigationDelegateFactory;
    }

    public NavigationDelegateFactory getNavigationDelegateFactory() {
        return navigationDelegateFactory;
    }
}
