package lib.loyalty.core.components.config.language;

/**
 * Always gives the language it was made with.
 */
public final class FixedLanguageProvider implements LanguageProvider {
    private final String locale;

    /**
     * Stored as given; a null or empty tag is handed back unchanged.
     */
    public FixedLanguageProvider(String locale) {
        this.locale = locale;
    }

    @Override
    public String getLocale() {
        return locale;
    }
}
