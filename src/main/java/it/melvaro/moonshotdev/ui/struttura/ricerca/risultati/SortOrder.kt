package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

/** How the facilities found are ordered. */
enum class SortOrder {
    DISTANCE,
    NAME,
    PRICE_ASC,
    PRICE_DESC
}
