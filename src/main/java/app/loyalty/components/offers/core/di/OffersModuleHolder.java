package app.loyalty.components.offers.core.di;

import android.app.Application;

import app.loyalty.components.offers.core.di.module.OffersModule;
import no.dravanor.loyaltyapp.components.offers.OffersConfigProvider;

/**
 * Holds the one offers module of the application, so that the list and the filter dialog share
 * its API and filter store.
 */
public final class OffersModuleHolder {
    public static final OffersModuleHolder holder = new OffersModuleHolder();

    private Application application;
    private OffersModule module;

    /**
     * Synchronized so two callers racing at startup get one module and one shared filter store.
     */
    public synchronized OffersModule createModule(Application application) {
        // A different Application instance replaces the module and drops its filter store; the
        // same instance keeps both.
        if (module == null || this.application != application) {
            this.application = application;
            // The application must implement OffersConfigProvider, or this cast throws
            // ClassCastException.
            module = new OffersModule(((OffersConfigProvider) application).getOffersConfig());
        }
        return module;
    }
}
