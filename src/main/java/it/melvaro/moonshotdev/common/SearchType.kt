package it.melvaro.moonshotdev.common

/** How the booking search starts: from a medical service or from the facility's kind. */
enum class SearchType {
    PER_PRESTAZIONE,
    PER_NOME
}
