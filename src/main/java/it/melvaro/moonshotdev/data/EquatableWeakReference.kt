/*
 * Defines a weak-reference subclass whose equality and hash come from its own referent field,
 * compared by identity, not from the reference object.
 */
package it.melvaro.moonshotdev.data

import java.lang.ref.WeakReference

internal class EquatableWeakReference<T> protected constructor() :
    WeakReference<T>(null) {
    /**
     * This field is separate from the WeakReference referent, which the constructor sets to null;
     * equals and hashCode read only this field.
     */
    private var referent: T? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        val otherRef = (other as EquatableWeakReference<*>?)!!
        return referent === otherRef.referent
    }

    override fun hashCode(): Int {
        return if (referent != null) referent.hashCode() else 0
    }
}
