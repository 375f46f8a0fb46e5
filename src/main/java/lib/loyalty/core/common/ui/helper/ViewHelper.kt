/*
 * Static, Java-callable switches for a view's enabled flag.
 */
package lib.loyalty.core.common.ui.helper

import android.view.View

object ViewHelper {
    @JvmStatic
    fun enable(view: View) {
        view.isEnabled = true
    }

    @JvmStatic
    fun disable(view: View) {
        view.isEnabled = false
    }
}
