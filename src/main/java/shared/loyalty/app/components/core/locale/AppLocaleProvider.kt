package shared.loyalty.app.components.core.locale

import lib.loyalty.core.common.locale.provider.LocaleProvider

/**
 * The app's chosen locale tag, which the login screen's locale picker changes.
 */
interface AppLocaleProvider : LocaleProvider {
    /**
     * Writable and nullable, so the locale picker can replace or clear the tag.
     */
    override var localeTag: String?
}
