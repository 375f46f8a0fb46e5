/*
 * Keeps one activity and offers it to a per-activity graph.
 */
package no.dravanor.loyaltyapp.app.di;

import androidx.appcompat.app.AppCompatActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the activity of a per-activity graph.
 */
@Module
public final class ActivityHolderModule {
    private final AppCompatActivity activity;

    public ActivityHolderModule(AppCompatActivity activity) {
        this.activity = activity;
    }

    /**
     * Every binding there that asks for AppCompatActivity gets this same instance.
     */
    @Provides
    public AppCompatActivity provideActivity() {
        return activity;
    }
}
