package it.melvaro.moonshotdev.model.appentity

import java.util.Date

/**
 * The holder's data gathered by the registration screens and read back field by field when the
 * registration is sent; every field stays null until a screen fills it.
 */
class AdherentData(
    var codiceFiscale: String? = null,
    var email: String? = null,
    var indirizzo: String? = null,
    var nome: String? = null,
    var cognome: String? = null,
    var maggiorenne: Boolean? = null,
    var dataNascita: Date? = null,
    var currentCompany: String? = null,
    var telefono: String? = null,
    var luogoNascita: String? = null,
    var cap: String? = null,
    var name: String? = null,
    var provinciaNascita: String? = null,
    var password: String? = null
)
