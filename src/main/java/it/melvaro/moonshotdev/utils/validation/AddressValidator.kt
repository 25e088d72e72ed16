package it.melvaro.moonshotdev.utils.validation

/** The pattern check of PasswordValidator, as the holder's address form calls it. */
object AddressValidator {
    fun isValid(value: String?, pattern: String?): Boolean = PasswordValidator.isValid(value, pattern)
}
