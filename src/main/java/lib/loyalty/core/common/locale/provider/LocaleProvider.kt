package lib.loyalty.core.common.locale.provider

/**
 * The stored locale tag of the app, or null when none is chosen.
 */
interface LocaleProvider {
    /**
     * Null when no tag is stored; every reader must handle that case.
     */
    val localeTag: String?
}
