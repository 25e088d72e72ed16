package it.melvaro.moonshotdev.analytics

import java.time.Duration

enum class TokenStatus {
    VALID,
    EXPIRING,
    EXPIRED;

    companion object {
        /**
         * A token this close to its expiry counts as EXPIRING.
         */
        val expiryWindow: Duration = Duration.ofMinutes(5)
    }
}
