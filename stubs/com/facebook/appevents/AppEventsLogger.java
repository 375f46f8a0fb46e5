package com.facebook.appevents;

import android.app.Application;

/**
 * Stand-in for the Facebook SDK's app-events logger, an ad-attribution service that cannot be had
 * here: activating the app sends nothing.
 */
public final class AppEventsLogger {
    private AppEventsLogger() {
    }

    public static void activateApp(Application application) {
    }
}
