package it.melvaro.moonshotdev.model

import java.util.Date

/**
 * A model that carries the time it was last written; RealmStore stamps it on every save.
 */
interface Timestamped {
    var lastUpdate: Date
}
