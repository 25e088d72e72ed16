/*
 * Gives each backend id a hex color string from a fixed palette and stores the choice in a map
 * that subclasses supply, so repeated calls for the same id return the same color. A new id takes
 * the next palette entry, based on how many ids the map already holds.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.core.ColorProvider

abstract class AbstractColorProvider : ColorProvider {
    protected abstract fun colorMap(): MutableMap<String, String>

    override fun colorFor(idBackend: String): String =
        synchronized(this) {
            // A new id gets colors[size % 21]. With 2 ids mapped it gets "ff9600", and the 22nd
            // new id wraps back to index 0.
            colorMap()[idBackend] ?: colors[colorMap().size % colors.size].also {
                colorMap()[idBackend] = it
            }
        }

    companion object {
        private val defaultColors =
            listOf(
                "248919",
                "2196F3",
                "ff9600",
            )
        private var colors: List<String> =
            mutableListOf<String>()
                .apply {
                    addAll(defaultColors)
                    addAll(
                        listOf(
                            "F44336",
                            "E91E63",
                            "9C27B0",
                            "673AB7",
                            "3F51B5",
                            "2196F3",
                            "03A9F4",
                            "00BCD4",
                            "009688",
                            "4CAF50",
                            "8BC34A",
                            "CDDC39",
                            "FFEB3B",
                            "FFC107",
                            "FF9800",
                            "FF5722",
                            "795548",
                            "9E9E9E",
                        ),
                    )
                }.toList()
    }
}
