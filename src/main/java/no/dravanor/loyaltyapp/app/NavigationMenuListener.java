/*
 * Post-authentication step that switches the given AppStateStore to its member menu and passes the
 * new session to RxPusher. Every authenticated session calls both in order, whether it comes from
 * a login or from App.syncIdentity at startup.
 */
package no.dravanor.loyaltyapp.app;

import no.dravanor.loyaltyapp.components.identity.PostAuthenticationOperation;
import no.dravanor.loyaltyapp.components.identity.session.Session;
import no.dravanor.loyaltyapp.components.pusher.RxPusher;

public class NavigationMenuListener implements PostAuthenticationOperation {

    private final AppStateStore menu;

    public NavigationMenuListener(AppStateStore menu) {
        this.menu = menu;
    }

    @Override
    public void onAuthenticated(Session session) {
        menu.setMemberMenu();
        RxPusher.Companion.setSession(session);
    }
}
