package it.melvaro.moonshotdev.utils.validation

/** The pattern check of PasswordValidator, as the adherent form calls it. */
object FieldValidator {
    fun isValid(value: String?, pattern: String?): Boolean = PasswordValidator.isValid(value, pattern)
}
