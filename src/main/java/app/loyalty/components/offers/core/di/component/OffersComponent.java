/*
 * Injection entry points of the offers graph: one for the list activity, one for its filter
 * dialog.
 */
package app.loyalty.components.offers.core.di.component;

import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterDialog;

public interface OffersComponent {
    void inject(OffersActivity activity);

    void inject(OffersFilterDialog dialog);
}
