package it.melvaro.moonshotdev.utils.validation

/**
 * Checks a form value against one of the patterns of the configuration (AppConfig). A null value or
 * pattern is not valid.
 */
class PasswordValidator {

    companion object {
        fun isValid(value: String?, pattern: String?): Boolean =
            value != null && pattern != null && Regex(pattern).matches(value)
    }

    /** The same check, as the personal data forms call it. */
    object AddressValidator {
        fun isValid(value: String?, pattern: String?): Boolean = PasswordValidator.isValid(value, pattern)
    }
}
