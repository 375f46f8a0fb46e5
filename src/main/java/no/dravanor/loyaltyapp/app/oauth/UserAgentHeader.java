package no.dravanor.loyaltyapp.app.oauth;

import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * The User-Agent the app sends to the loyalty API: package and version (when known) and the
 * Android release.
 */
public final class UserAgentHeader {
    private final String value;

    public UserAgentHeader(PackageInfo packageInfo) {
        // Without package info the app part is just "loyaltyapp", with no version.
        String app = packageInfo == null ? "loyaltyapp" : packageInfo.packageName + "/" + packageInfo.versionName;
        // Computed once, so every request gets the same value.
        value = app + " (Android " + Build.VERSION.RELEASE + ")";
    }

    public String getValue() {
        return value;
    }
}
