/*
 * Turns a response body into a PrenotazioneCompleta with Gson. It returns null when the body is
 * not a JSON object, including when the body is null.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.Gson
import com.google.gson.JsonObject
import it.melvaro.moonshotdev.api.ApiResponse

internal class ResponseBodyMapper(private val gson: Gson) : (ApiResponse) -> PrenotazioneManager.PrenotazioneCompleta? {
    override fun invoke(c: ApiResponse): PrenotazioneManager.PrenotazioneCompleta? {
        val body = c.body as? JsonObject
        return body?.let { gson.fromJson(it, PrenotazioneManager.PrenotazioneCompleta::class.java) }
    }
}
