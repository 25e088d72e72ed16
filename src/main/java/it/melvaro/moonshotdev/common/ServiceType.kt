package it.melvaro.moonshotdev.common

/** Kind of service a facility offers; [code] is sent as the search's `servizio` filter. */
enum class ServiceType(val code: String, val label: String) {
    ODONTOIATRIA("Odontoiatria", "Odontoiatria"),
    VISITA_SPECIALISTICA("Poliambulatorio", "Visita specialistica"),
    DIAGNOSTICA("Diagnostica", "Diagnostica"),
    FISIOTERAPIA("Fisioterapia", "Fisioterapia"),
    LABORATORIO("Laboratorio", "Laboratorio analisi");

    companion object {
        /** The type named by its constant or its label, ignoring case; null for any other text. */
        @JvmStatic
        fun fromName(name: String?) = values().firstOrNull { it.name.equals(name, true) || it.label.equals(name, true) }
    }
}
