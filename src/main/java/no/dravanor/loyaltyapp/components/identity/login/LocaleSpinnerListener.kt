/*
 * Forwards each locale spinner selection to the login presenter, looking up the chosen locale in
 * the list at the selected position.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.view.View
import android.widget.AdapterView

class LocaleSpinnerListener(
    private val list: List<String>,
    private val activity: LoginActivity
): AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        activity.presenter.onLocaleSelected(list[position])
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }
}
