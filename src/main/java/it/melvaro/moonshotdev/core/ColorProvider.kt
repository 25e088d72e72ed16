package it.melvaro.moonshotdev.core

/**
 * Gives each member (by backend id) the display colour of its avatar, the same one on every call.
 */
interface ColorProvider {
    fun colorFor(idBackend: String): String
}
