package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.errors.network.BaseNetworkException

/**
 * Forwards the response error, which may be null, to onError; with no handler set, the call does
 * nothing.
 */
internal class ErrorCallbackForwarderA(private val onError: ((BaseNetworkException?) -> Unit)?) : (ApiResponse<*>) -> Unit {

    override fun invoke(networkResponse: ApiResponse<*>) {
        onError?.invoke(networkResponse.error)
    }
}
