package it.melvaro.moonshotdev.core

/**
 * String preferences; secure values are stored encrypted.
 */
interface PreferenceUtils {

    fun getSecureString(key: String, secure: Boolean = true): String?

    fun putSecureString(key: String, data: String, secure: Boolean = true)
}
