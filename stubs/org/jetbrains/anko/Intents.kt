// Stand-in for Anko's intentFor (the library is not served): an explicit intent to T with one
// extra per pair.
package org.jetbrains.anko

import android.content.Context
import android.content.Intent
import java.io.Serializable

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent {
    val intent = Intent(this, T::class.java)
    for ((key, value) in params) {
        // Unlike Anko, this stub throws IllegalArgumentException rather than AnkoException, and
        // also rejects Parcelable values.
        when (value) {
            null, is String -> intent.putExtra(key, value as String?)
            is Serializable -> intent.putExtra(key, value)
            else -> throw IllegalArgumentException("Intent extra $key has wrong type ${value.javaClass.name}")
        }
    }
    return intent
}
