package it.melvaro.moonshotdev.core

import it.melvaro.moonshotdev.endpoints.AppConfig

/**
 * App-wide settings: the fixed values of AppConfig, the shared request headers (defaultHeaders,
 * which also carries Authorization once logged in) and the server clock offset read from the
 * Date header of the responses.
 */
interface AppConfiguration {

    val sessionStore: AppConfig

    val screenNames: ScreenNameSource

    /**
     * Local clock minus server clock, in ms.
     */
    var backendDateTimeOffset: Long

    val timeoutMillis: Long
        get() = sessionStore.timeoutMillis

    val defaultHeaders: MutableMap<String, String>
        get() = sessionStore.defaultHeaders

    val maxRetries: Int
        get() = sessionStore.maxRetries

    /**
     * Threads of the request queue (service.RequestDispatcher).
     */
    val requestServiceThreadPool: Int
        get() = 4

    val paymentSettings: PaymentSettings
        get() = PaymentSettings

    /**
     * Card payment of a booking: the payment assistance number, and the markers the card page's
     * return address carries on success (contractCode) and on failure (redirectUrl), as the bank
     * settings screen has them.
     */
    object PaymentSettings {
        val phoneNumber = "800.123.456"
        val contractCode = "esito-aggiunta-carta"
        val redirectUrl = "prenotazione"
    }

    interface ScreenNameSource {
        val settings: String
        val settingsCode: String
        val cardAddedOutcome: String
    }
}
