package lib.loyalty.core.common.ui.helper

/**
 * Text shown for a failed call: the error's own message when debug messages are enabled, else
 * the generic fallback.
 */
class ErrorMessageFactory(private val fallback: String, private val debugMessages: Boolean) {
    fun getMessage(error: Throwable): String {
        val message = error.message
        // A null message falls back too, even with debug messages enabled.
        return if (debugMessages && message != null) message else fallback
    }
}
