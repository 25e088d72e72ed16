/*
 * Passes a response's error, which may be null, to onError and does nothing when onError is null.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse

internal class ErrorCallbackForwarderA(private val onError: ((Throwable?) -> Unit)?) : (ApiResponse) -> Unit {

    override fun invoke(networkResponse: ApiResponse) {
        onError?.invoke(networkResponse.error)
    }
}
