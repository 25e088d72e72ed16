/*
 * Sends one ApiRequest, or several whose completion gets either an error or the response list.
 */
package it.melvaro.moonshotdev.core

import it.melvaro.moonshotdev.api.ApiRequest
import it.melvaro.moonshotdev.api.ApiResponse

interface RequestManager {

    fun sendRequest(request: ApiRequest)

    fun sendAll(requests: Array<ApiRequest>, completion: (Throwable?, List<ApiResponse>?) -> Unit)
}
