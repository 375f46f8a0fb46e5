package no.dravanor.loyaltyapp.components.core.common;

import android.app.Application;

import timber.log.Timber;

/**
 * Core setup before the application graph is built: a log tree for Timber (planted once per
 * process).
 */
public final class CoreInitializer {
    private CoreInitializer() {
    }

    public static void initialize(Application application) {
        // The guard stops a second call in the same process from planting another tree, which
        // would log every line twice.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }
}
