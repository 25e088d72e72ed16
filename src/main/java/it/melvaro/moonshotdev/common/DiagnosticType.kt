package it.melvaro.moonshotdev.common

/** Kind of diagnostic examination; [id] is sent as the search's `servizio` filter. */
enum class DiagnosticType(val id: String, val label: String) {
    ECOGRAFIA("Ecografia", "Ecografia"),
    RADIOLOGIA("Radiologia", "Radiologia"),
    TAC("Tac", "TAC"),
    RISONANZA_MAGNETICA("Risonanza magnetica", "Risonanza magnetica"),
    MAMMOGRAFIA("Mammografia", "Mammografia"),
    DIAGNOSTICA_PER_IMMAGINI("Diagnostica per immagini", "Diagnostica per immagini");

    companion object {
        /** The type named by its constant or its label, ignoring case; null for any other text. */
        @JvmStatic
        fun fromName(name: String?) = values().firstOrNull { it.name.equals(name, true) || it.label.equals(name, true) }
    }
}
