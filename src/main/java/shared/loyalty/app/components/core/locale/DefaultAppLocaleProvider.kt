package shared.loyalty.app.components.core.locale

/**
 * Keeps the chosen locale tag in memory, starting with the given language.
 */
class DefaultAppLocaleProvider(language: String) : AppLocaleProvider {
    /**
     * Kept in memory only: a new instance starts again from the given language.
     */
    override var localeTag: String? = language
}
