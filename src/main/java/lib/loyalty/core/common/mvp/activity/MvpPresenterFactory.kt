package lib.loyalty.core.common.mvp.activity

/**
 * Marks a type that can stand for a screen's presenter factory.
 */
interface MvpPresenterFactory<V>
