/*
 * Passes the expandable layout's animation start and end events to two lambdas.
 */
package no.dravanor.loyaltyapp.components.offers.views.offers.filters

import com.github.aakira.expandablelayout.ExpandableLayoutListener

class ExpandListener(private val onStart: () -> Unit, private val onEnd: () -> Unit) : ExpandableLayoutListener {
    override fun onAnimationStart() = onStart()

    override fun onAnimationEnd() = onEnd()
}
