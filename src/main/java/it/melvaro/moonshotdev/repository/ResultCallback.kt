/*
 * Reports true only when the response has no error and is marked successful; otherwise it reports
 * false with the error, which may be null.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse

internal class ResultCallback(private val callback: ((Boolean, Throwable?) -> Unit)?): (ApiResponse) -> Unit {
    override fun invoke(networkResponse: ApiResponse) {
        val error = networkResponse.error
        if (error != null || !networkResponse.isSuccess) {
            callback?.invoke(false, error)
            return
        }

        callback?.invoke(true, null)
    }
}
