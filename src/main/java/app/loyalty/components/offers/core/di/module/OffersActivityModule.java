/*
 * Supplies what the offers graph needs from the current screen: the navigation delegate made for
 * it.
 */
package app.loyalty.components.offers.core.di.module;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.res.OffersConfig;
import lib.loyalty.core.components.base.activity.navigation.NavigationDelegate;

/**
 * The screen-lived part of the offers graph.
 */
public final class OffersActivityModule {
    private final FragmentActivity activity;

    public OffersActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }

    public NavigationDelegate provideNavigationDelegate(OffersConfig config) {
        // The FragmentActivity is cast to AppCompatActivity for the factory, so a plain
        // FragmentActivity fails here with ClassCastException.
        return config.getNavigationDelegateFactory().create((AppCompatActivity) activity);
    }
}
