package no.dravanor.loyaltyapp.components.identity

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText

/**
 * The IME action of a field: an ordered list of actions (click or focus a view by id), of which
 * one is current. A null field makes every call a no-op.
 */
class EditorActionManager(private val field: EditText?) {
    /**
     * click true performs a click on the target; false only moves focus to it.
     */
    private class Action(val label: String, val targetId: Int, val click: Boolean)

    private val actions = mutableListOf<Action>()
    private var current: Action? = null

    fun withClickAction(label: String, targetId: Int) {
        actions.add(Action(label, targetId, true))
    }

    fun withFocusAction(label: String, targetId: Int) {
        actions.add(Action(label, targetId, false))
    }

    fun init() {
        field?.setOnEditorActionListener { view, _, _ ->
            val action = current
            val target = action?.let { view.rootView.findViewById<View>(it.targetId) }
            when {
                // Returning false leaves the IME action to the system: no action is selected, or
                // the target id is not in this window's view tree.
                action == null || target == null -> false
                action.click -> target.performClick()
                else -> target.requestFocus()
            }
        }
        // Selects the first action, so add actions before init; with none added, current stays
        // null.
        reset()
    }

    fun activate(targetId: Int) {
        // An id matching no action clears current but keeps the last label.
        select(actions.firstOrNull { it.targetId == targetId })
    }

    fun reset() {
        select(actions.firstOrNull())
    }

    private fun select(action: Action?) {
        current = action
        if (action != null) {
            field?.setImeActionLabel(action.label, if (action.click) EditorInfo.IME_ACTION_GO else EditorInfo.IME_ACTION_NEXT)
        }
    }
}
