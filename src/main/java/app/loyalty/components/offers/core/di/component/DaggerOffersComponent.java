/*
 * Builds the offers screens' dependencies in the same way for every injection. The builder takes
 * the app-lived OffersModule and the screen-lived OffersActivityModule. inject then copies config,
 * session provider, presenter and navigation delegate into the activity, or hands factories to the
 * filter dialog. The API client, filter store and config always come from the one module, so the
 * list and the filter dialog use the same filter store instance.
 */
package app.loyalty.components.offers.core.di.component;

import app.loyalty.components.offers.core.di.module.OffersActivityModule;
import app.loyalty.components.offers.core.di.module.OffersModule;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersActivity;
import no.dravanor.loyaltyapp.components.offers.views.offers.OffersPresenter;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.FilterCategoryAdapter;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterDialog;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterDialog_MembersInjector;
import no.dravanor.loyaltyapp.components.offers.views.offers.filters.OffersFilterPresenter;

/**
 * Hand-written in the generated style: each screen gets new presenters over the shared module.
 */
public final class DaggerOffersComponent implements OffersComponent {
    private final OffersModule appModule;
    private final OffersActivityModule activityModule;

    /**
     * The builder's fields are copied as they stand and build does not check them, so a module
     * left unset stays null and the inject method that reads it fails with NullPointerException.
     */
    private DaggerOffersComponent(Builder builder) {
        appModule = builder.appModule;
        activityModule = builder.activityModule;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(OffersActivity activity) {
        activity.setConfig(appModule.getConfig());
        activity.setSessionProvider(appModule.getConfig().getSessionProvider());
        // The presenter is new for this activity, but its API client and filter store are the
        // module's single instances.
        activity.setPresenter(new OffersPresenter(appModule.getApi(), appModule.getFilterStore(), appModule.getConfig()));
        activity.setNavigationDelegate(activityModule.provideNavigationDelegate(appModule.getConfig()));
    }

    @Override
    public void inject(OffersFilterDialog dialog) {
        // The dialog gets factories, not instances: the lambda builds a filter presenter over the
        // same API and filter store as the list presenter, and FilterCategoryAdapter::new supplies
        // its adapter.
        OffersFilterDialog_MembersInjector.create(
                () -> new OffersFilterPresenter(appModule.getApi(), appModule.getFilterStore(), appModule.getConfig().getAnalytics()),
                FilterCategoryAdapter::new).injectMembers(dialog);
    }

    public static final class Builder {
        private OffersModule appModule;
        private OffersActivityModule activityModule;

        public Builder appModule(OffersModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder activityModule(OffersActivityModule activityModule) {
            this.activityModule = activityModule;
            return this;
        }

        public OffersComponent build() {
            return new DaggerOffersComponent(this);
        }
    }
}
