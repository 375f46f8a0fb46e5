package lib.loyalty.core.components.config.language;

/**
 * Gives the language tag the app shows its texts in.
 */
public interface LanguageProvider {
    /**
     * Passed to Locale(tag) when the app forces its locale; see wrapWithForcedLocale.
     */
    String getLocale();
}
