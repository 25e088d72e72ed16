package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

/** Whether the results are shown as a list or on the map. */
enum class ResultsViewMode {
    LIST,
    MAP
}
