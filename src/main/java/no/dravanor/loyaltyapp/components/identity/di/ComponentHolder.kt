/*
 * Something that hands out a component of type T on request.
 */
package no.dravanor.loyaltyapp.components.identity.di

interface ComponentHolder<T> {
    fun getComponent(): T
}
