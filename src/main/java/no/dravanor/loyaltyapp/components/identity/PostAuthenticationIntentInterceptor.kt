package no.dravanor.loyaltyapp.components.identity

import android.content.Intent

/**
 * May replace the intent the login screen opens after a successful login.
 */
interface PostAuthenticationIntentInterceptor {
    /**
     * Both the given and the returned intent may be null.
     */
    fun intercept(intent: Intent?): Intent?
}
