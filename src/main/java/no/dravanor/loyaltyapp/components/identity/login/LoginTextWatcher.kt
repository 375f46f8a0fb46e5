package no.dravanor.loyaltyapp.components.identity.login

import android.text.Editable
import android.text.TextWatcher

/**
 * Watches the identifier once the password is shown: any edit clears the form.
 */
class LoginTextWatcher(private val listener: LoginEventListener) : TextWatcher {
    interface LoginEventListener {
        fun clearLoginFields()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * Runs after every change, including ones made in code; if clearLoginFields edits this watched
     * field, it calls this again.
     */
    override fun afterTextChanged(s: Editable?) {
        listener.clearLoginFields()
    }
}
