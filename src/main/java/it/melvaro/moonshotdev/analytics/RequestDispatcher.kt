package it.melvaro.moonshotdev.analytics

import it.melvaro.moonshotdev.api.ApiRequest
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.core.NetworkManager
import it.melvaro.moonshotdev.core.RequestManager

internal class RequestDispatcher(private val networkManager: NetworkManager) : RequestManager {

    override fun sendAll(requests: Array<ApiRequest>, completion: (Throwable?, List<ApiResponse>?) -> Unit) {
        // Responses are keyed by request and read back in the order of the input array. They are
        // not kept in the order they arrive. An empty array completes at once with no responses.
        if (requests.isEmpty()) return completion(null, emptyList())
        val responses: HashMap<ApiRequest, ApiResponse?> = HashMap()
        var countResponse = 0
        var hasError = false

        requests.forEach { request ->

            val defaultCallback = request.callback
            // Wrap the request's own callback so completion runs once every request has answered
            request.callback = {
                defaultCallback?.invoke(it)
                synchronized(this) {
                    responses[request] = it
                    countResponse++
                    if (!it.isSuccess) { hasError = true }
                    // Completion fires once, after the last answer. If any response failed, it
                    // gets an error together with all the responses.
                    if (countResponse == requests.size) {
                        val res = requests.map { responses[it] as ApiResponse }
                        if (hasError)
                            completion(BaseNetworkException(), res)
                        else
                            completion(null, res)
                    }
                }
            }

            // The wrapped callback must be set before sending, so the network layer calls it.
            sendRequest(request)
        }
    }

    override fun sendRequest(request: ApiRequest) {

        // A non-null body takes precedence over params.
        val body= request.body?: request.params
        networkManager.execute(
            apiProtocol = request.protocol,
            apiHost = request.host,
            apiEndpoint = request.endpoint,
            apiPort = request.port,
            method = request.method,
            queryParameters = request.queryParameters,
            headers = request.headers,
            body = body,
            timeout = request.timeout,
            isSilent = request.isSilent,
            ifModifiedSince = request.ifModifiedSince,
            isEnabled = request.isEnabled,
            callback = request.callback
        )
    }
}
