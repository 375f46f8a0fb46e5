/*
 * Turns a bitmap and a textual gravity into a BitmapDrawable, so callers can pass gravity as text
 * instead of Gravity constants.
 */
package no.dravanor.loyaltyapp.components.identity.login

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity

/**
 * A bitmap background placed by a gravity string such as "bottom|fill_horizontal".
 */
object BackgroundDrawableFactory {
    private val GRAVITIES = mapOf("top" to Gravity.TOP, "bottom" to Gravity.BOTTOM, "left" to Gravity.LEFT,
            "right" to Gravity.RIGHT, "center" to Gravity.CENTER, "center_horizontal" to Gravity.CENTER_HORIZONTAL,
            "center_vertical" to Gravity.CENTER_VERTICAL, "fill" to Gravity.FILL,
            "fill_horizontal" to Gravity.FILL_HORIZONTAL, "fill_vertical" to Gravity.FILL_VERTICAL,
            "clip_horizontal" to Gravity.CLIP_HORIZONTAL, "clip_vertical" to Gravity.CLIP_VERTICAL)

    @JvmStatic
    fun create(resources: Resources, bitmap: Bitmap, gravity: String): Drawable {
        return BitmapDrawable(resources, bitmap).apply {
            // Each piece is trimmed, looked up and ORed in: "bottom | fill_horizontal" gives
            // Gravity.BOTTOM or Gravity.FILL_HORIZONTAL, while an unknown name adds 0 and is
            // silently ignored.
            this.gravity = gravity.split("|").fold(0) { acc, name -> acc or (GRAVITIES[name.trim()] ?: 0) }
        }
    }
}
