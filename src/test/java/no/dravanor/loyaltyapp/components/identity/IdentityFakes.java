/*
 * Builds recording test doubles: a dynamic proxy that appends each interface call to a shared
 * list, and an IdentityConfig that keeps the app's API, HTTP and navigation pieces but plugs such
 * proxies in as the analytics tracker and the post-authentication step. Tests hand one list to
 * both, so view, tracker and post-authentication calls land in it in the order they happened.
 */
package no.dravanor.loyaltyapp.components.identity;

import java.lang.reflect.Proxy;
import java.util.List;

import app.analytics.api.AccountTracker;
import shared.loyalty.app.components.core.locale.DefaultAppLocaleProvider;

/** Test helpers: recording fakes of interfaces and login configs derived from the app's. */
final class IdentityFakes {
    private IdentityFakes() {
    }

    /** Records each call as "name" or "name:firstArg" in calls. */
    @SuppressWarnings("unchecked")
    static <T> T fake(Class<T> type, String name, List<String> calls) {
        // The proxy implements only the given interface, loaded by that interface's class loader;
        // returning null from the default branch suits methods that return void or an object,
        // since a primitive return type would make the proxied call throw NullPointerException on
        // unboxing.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            switch (method.getName()) {
                // Object methods answer by identity and are not recorded, so comparing or printing
                // a fake never changes calls.
                case "equals": return proxy == args[0];
                case "hashCode": return System.identityHashCode(proxy);
                case "toString": return name;
                default:
                    // Only the first argument is kept: a call with arguments (1, x) records
                    // "name:1", and a call with no arguments, where args is null, records just the
                    // name.
                    calls.add(method.getName() + (args == null ? "" : ":" + args[0]));
                    return null;
            }
        });
    }

    /** The app's config in the given login mode, recording analytics and post-authentication. */
    static IdentityConfig config(IdentityConfig base, List<String> calls, LoginIdentifierType mode,
                                 boolean passwordless, boolean skipping, LocalePickerConfig picker) {
        // The locale provider starts at "en", which the same-locale test relies on.
        return new IdentityConfig(new DefaultAppLocaleProvider("en"), picker, base.getApiLoyaltyClub(),
                base.getApiClientAuthorization(), base.getApiBaseUrl(), null, null,
                fake(AccountTracker.class, "tracker", calls), base.getRefreshTokenDelegate(),
                base.getUserAgentHeaderValue(), base.getOkHttpClient(), base.getMainNavigationActivityDelegateFactory(),
                null, null, null, false, false, null, false, null, false, false, false, false, 0, 0, false, false, 0,
                null, "47", mode, false, passwordless, false, null, null, null,
                fake(PostAuthenticationOperation.class, "postAuth", calls), null, base.getPostLogoutOperation(), null,
                false, null, 0, false, skipping, null, 0x7FFFFFFC, 0xBFFD, null);
    }
}
