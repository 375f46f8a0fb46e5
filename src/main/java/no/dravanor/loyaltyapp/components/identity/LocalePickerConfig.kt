package no.dravanor.loyaltyapp.components.identity

/**
 * Whether the login screen offers a locale picker: not at all, or with the given locale tags.
 */
sealed class LocalePickerConfig {
    object DefaultLocalePickerConfig : LocalePickerConfig()

    /**
     * supportedLocales is nullable, so readers must handle a null list.
     */
    class LocaleList(val supportedLocales: List<String>?) : LocalePickerConfig()
}
