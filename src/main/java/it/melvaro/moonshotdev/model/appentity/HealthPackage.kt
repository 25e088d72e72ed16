package it.melvaro.moonshotdev.model.appentity

import java.io.Serializable

/** A health-check package from api/ricerca/pacchetti: its name, description and the services it includes. */
class HealthPackage(val nome: String, val descrizione: String, val prestazioni: List<String>) : Serializable
