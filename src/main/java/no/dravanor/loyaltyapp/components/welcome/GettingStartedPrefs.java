/*
 * Records whether the user has seen the getting-started flow as one boolean in the app's default
 * shared preferences. markGettingStartedSeen sets it, and isGettingStartedPending reports its
 * inverse.
 */
package no.dravanor.loyaltyapp.components.welcome;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Responsible for storing app preferences and making it available where needed.
 */

public final class GettingStartedPrefs {

    public static final GettingStartedPrefs instance = new GettingStartedPrefs();

    private GettingStartedPrefs() {
    }

    public static final void markGettingStartedSeen(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // apply() saves asynchronously, and this class offers no way to clear the flag again.
        instance.getPreferences(context)
                .edit()
                .putBoolean("user_seen_getting_started", true)
                .apply();
    }

    public static final boolean isGettingStartedPending(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");

        // A missing key reads as false, so a fresh install reports the flow as pending until it is
        // marked seen.
        return !instance.getPreferences(context).getBoolean("user_seen_getting_started", false);
    }

    private final SharedPreferences getPreferences(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(prefs, "PreferenceManager.getDef\u2026haredPreferences(context)");

        return prefs;
    }
}
