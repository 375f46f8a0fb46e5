// Stand-in for Anko's alert dialogs (org.jetbrains.anko, not served): alert(..) builds an
// android.app.AlertDialog with the given message, title and yes/no buttons.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

interface AlertBuilder<out D : DialogInterface> {
    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun show(): D
}

fun Context.alert(
    message: CharSequence,
    title: CharSequence? = null,
    init: (AlertBuilder<DialogInterface>.() -> Unit)? = null
): AlertBuilder<DialogInterface> {
    val builder = AlertDialog.Builder(this).setMessage(message)
    if (title != null) builder.setTitle(title)
    val alert = object : AlertBuilder<DialogInterface> {
        override fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
            builder.setPositiveButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
        }

        override fun negativeButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
            builder.setNegativeButton(buttonTextResource) { dialog, _ -> onClicked(dialog) }
        }

        override fun show(): DialogInterface = builder.show()
    }
    init?.invoke(alert)
    return alert
}
