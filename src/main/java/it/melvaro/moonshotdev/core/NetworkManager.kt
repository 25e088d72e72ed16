package it.melvaro.moonshotdev.core

import it.melvaro.moonshotdev.api.ApiResponse

/**
 * Sends one request. timeout is the retry count and ifModifiedSince the per-request timeout in ms
 * (the names come from ApiRequest); isSilent keeps the request queued while offline, isEnabled
 * means it needs a logged-in session.
 */
interface NetworkManager {

    fun execute(
        apiProtocol: Protocol, apiHost: String, apiEndpoint: String, apiPort: Int, method: HttpMethod,
        queryParameters: Map<String, String>?, headers: Map<String, String>?, body: Any?, timeout: Int,
        isSilent: Boolean, ifModifiedSince: Long?, isEnabled: Boolean, callback: ((ApiResponse) -> Unit)?
    )

    fun removeHeader(key: String)

    fun addHeaders(headers: HashMap<String, String>)
}
