/*
 * Builds the app's Dagger AppComponent and stores it on the App. It runs core initialisation
 * first, then creates the graph from an AppModule that is given the App and a default HTTP client.
 * Since App.setComponent rejects a second graph, this can succeed only once per App instance.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.app.di.components.AppComponent;
import no.dravanor.loyaltyapp.app.di.components.DaggerAppComponent;
import no.dravanor.loyaltyapp.app.di.AppModule;
import no.dravanor.loyaltyapp.components.core.common.CoreInitializer;

import okhttp3.OkHttpClient;

public class AppInitializer {

    public static void initialize(App app) {
        CoreInitializer.initialize(app);

        AppComponent component = DaggerAppComponent.builder()
                .appModule(new AppModule(app, createDefaultClient()))
                .build();

        // Throws RuntimeException if the App already holds a component.
        app.setComponent(component);
    }

    /**
     * A plain OkHttpClient with the library's default settings. AppModule receives it as the base
     * client for the graph.
     */
    private static OkHttpClient createDefaultClient() {
        return new OkHttpClient();
    }
}
