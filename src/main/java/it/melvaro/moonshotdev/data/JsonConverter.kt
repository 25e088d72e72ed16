/*
 * Turns a call description into an OkHttp Request. The URL is built first from scheme, host, port,
 * path and query map, then headers are added, then a body is chosen by method and body type. GET
 * never carries a body. Other methods send a String as UTF-8 JSON, a ParamMap as a multipart form,
 * and anything else as no body.
 */
package it.melvaro.moonshotdev.data

import it.melvaro.moonshotdev.core.HttpMethod
import it.melvaro.moonshotdev.core.Protocol
import it.melvaro.moonshotdev.api.multipart.FilePart
import it.melvaro.moonshotdev.api.multipart.ParamMap
import java.io.File
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody

internal class JsonConverter {

    /**
     * A FilePart with both a file path and inline content adds two parts under the same field
     * name; the file part uses part.fileName and the content part has no file name.
     */
    private fun addPart(builder: MultipartBody.Builder, name: String, part: FilePart) {
        val mediaType = MediaType.parse(part.mediaType)
        if (part.filePath != null) {
            val fileName = File(part.filePath)
            builder.addFormDataPart(
                name, part.fileName,
                RequestBody.create(mediaType, fileName)
            )
        }
        if (part.content != null) {
            builder.addFormDataPart(
                name, null,
                RequestBody.create(mediaType, part.content)
            )
        }
    }

    fun buildRequest(
        protocol: Protocol,
        host: String,
        endpoint: String,
        port: Int,
        method: HttpMethod,
        qsOpts: Map<String, String>?,
        headers: Map<String, String>?,
        body: Any?
    ): Request {
        // HttpUrl.Builder accepts only http or https as the scheme, in any letter case, so any
        // other Protocol name throws IllegalArgumentException. addPathSegments splits the endpoint
        // on slashes, so "v1/items" becomes two segments.
        val urlBuilder = HttpUrl.Builder()
            .scheme(protocol.name)
            .host(host)
            .port(port)
            .addPathSegments(endpoint)

        qsOpts?.forEach {
            urlBuilder.addQueryParameter(it.key, it.value)
        }

        val requestBuilder = okhttp3.Request.Builder().url(urlBuilder.build())

        // addHeader keeps earlier values, so a header name set more than once is sent more than
        // once instead of being replaced.
        headers?.forEach {
            requestBuilder.addHeader(it.key, it.value)
        }

        when (method) {
            HttpMethod.GET -> {
                requestBuilder.get()
            }
            else -> {
                when (body) {
                    is String -> {
                        val json = MediaType.parse("application/json; charset=utf-8")
                        requestBuilder.method(method.name, RequestBody.create(json, body))
                    }
                    is ParamMap -> {
                        val mp = MultipartBody.Builder().setType(MultipartBody.FORM)
                        body.entries.forEach {
                            // Values that are neither FilePart nor List are skipped. List
                            // elements must all be FilePart or the cast throws.
                            when (it.value) {
                                is FilePart -> {
                                    addPart(mp, it.key, it.value as FilePart)
                                }
                                is List<*> -> {
                                    (it.value as List<*>).forEach { param ->
                                        addPart(mp, it.key, param as FilePart)
                                    }
                                }
                            }
                        }
                        requestBuilder.method(method.name, mp.build())
                    }
                    else -> {
                        // Request.Builder.method throws IllegalArgumentException when a method
                        // that requires a body, such as POST or PUT, gets null here.
                        requestBuilder.method(method.name, null)
                    }
                }
            }
        }

        return requestBuilder.build()
    }
}
