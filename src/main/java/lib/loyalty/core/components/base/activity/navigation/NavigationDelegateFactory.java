/*
 * Makes the navigation delegate bound to one given activity.
 */
package lib.loyalty.core.components.base.activity.navigation;

import androidx.appcompat.app.AppCompatActivity;

public interface NavigationDelegateFactory {
    NavigationDelegate create(AppCompatActivity activity);
}
