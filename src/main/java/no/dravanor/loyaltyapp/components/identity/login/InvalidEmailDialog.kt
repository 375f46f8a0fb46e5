/*
 * Shows the invalid-email message with an OK button whose null listener only dismisses the dialog;
 * it uses the deprecated framework DialogFragment, hence the suppressed warning.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import no.dravanor.loyaltyapp.components.identity.R

@Suppress("DEPRECATION")
class InvalidEmailDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(activity).setMessage(R.string.invalid_email).setPositiveButton(android.R.string.ok, null).create()
}
