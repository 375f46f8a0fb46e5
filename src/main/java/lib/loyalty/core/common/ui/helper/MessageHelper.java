/*
 * Static helpers that show a Toast built from a string or from a string resource.
 */
package lib.loyalty.core.common.ui.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message; duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1).
 */
public final class MessageHelper {
    private MessageHelper() {
    }

    /**
     * The resource id is resolved through the context, then passed to the string overload.
     */
    public static void showMessage(Context context, int messageRes, int duration) {
        showMessage(context, context.getString(messageRes), duration);
    }

    public static void showMessage(Context context, String message, int duration) {
        Toast.makeText(context, message, duration).show();
    }
}
