package shared.loyalty.app.components.navigation.main.delegate;

import lib.loyalty.core.components.base.activity.navigation.NavigationDelegateFactory;

/**
 * The factory of the app's main navigation, as the component configs carry it.
 */
public interface MainNavigationActivityDelegateFactory extends NavigationDelegateFactory {
}
