package no.dravanor.loyaltyapp.components.pusher

import android.app.Application
import no.dravanor.loyaltyapp.components.identity.session.Session

/**
 * The push component: keeps the push settings of the application and the member session that
 * push registration is made for (the push transport itself is a host service).
 */
class RxPusher private constructor() {
    companion object {
        var config: PusherConfig? = null
            private set
        /**
         * Assigned from outside; it stays null until a session is set.
         */
        var session: Session? = null

        /**
         * The application must implement PusherApplication; any session held before is cleared.
         */
        fun init(application: Application) {
            config = (application as PusherApplication).getPusherConfig()
            session = null
        }
    }
}
