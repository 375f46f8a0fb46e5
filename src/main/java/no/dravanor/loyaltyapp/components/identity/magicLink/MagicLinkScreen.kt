package no.dravanor.loyaltyapp.components.identity.magicLink

/**
 * The screens a magic link can lead to.
 */
sealed class MagicLinkScreen {
    /**
     * Plain objects, so a screen carries no data.
     */
    object MagicLinkScreenDefault : MagicLinkScreen()

    object MagicLinkScreenVerify : MagicLinkScreen()

    object MagicLinkScreenReset : MagicLinkScreen()
}
