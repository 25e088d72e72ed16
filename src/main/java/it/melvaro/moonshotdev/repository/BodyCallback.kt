/*
 * Hands an API response's error, which may be null, to an optional callback and ignores the rest
 * of the response.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse

internal class BodyCallback(private val callback: ((Throwable?) -> Unit)?): (ApiResponse) -> Unit {
    override fun invoke(networkResponse: ApiResponse) {
        callback?.invoke(networkResponse.error)
    }
}
