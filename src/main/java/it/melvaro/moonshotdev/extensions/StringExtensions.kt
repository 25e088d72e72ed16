package it.melvaro.moonshotdev.extensions

/** Whether the text begins with a vowel, as Italian "ad" before a place name asks. */
fun String.startsWithVowel(): Boolean = firstOrNull()?.lowercaseChar()?.let { it in "aeiouàèéìòù" } ?: false

/** The characters one by one, so a screen reader spells a number or an address out. */
fun String.formatForAccessibility(): String = toList().joinToString(separator = " ")

/** The amount in euro with two decimals, e.g. "9,90 €". */
fun Double.toPriceWithTwoDigits(): String = PriceFormatter.formatEuro(this)
