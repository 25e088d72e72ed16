/*
 * Handles the response listing scheduled bookings. A successful JSON array becomes a list of ids
 * for fetchPrenotazioniByTipo with IN_PROGRAMMA, and ProgramResultCallback finishes once they are
 * fetched. A successful response without an array body takes one of two paths: on code 204 it
 * reads the stored scheduled list, and on any other code it reports a BaseNetworkException. A
 * failed response reports the same exception. Every path ending here clears
 * manager.loadingInProgramma first, then notifies manager.inProgrammaCallback and then onComplete.
 */
package it.melvaro.moonshotdev.repository

import com.google.gson.JsonArray
import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.errors.network.BaseNetworkException
import it.melvaro.moonshotdev.utils.ModelCacheManager
import it.melvaro.moonshotdev.model.appentity.Prenotazione

internal class ProgramResponseHandler(val manager: PrenotazioneManager,
                                      val returnList: Boolean,
                                      val onComplete: ((List<Prenotazione>, Throwable?) -> Unit)?) : (ApiResponse) -> Unit {

    override fun invoke(networkResponse: ApiResponse) {
        if (networkResponse.isSuccess) {
            val jsonArray = networkResponse.body as? JsonArray
            if (jsonArray != null) {
                // An element that is not a JSON object with an id field makes this mapping throw.
                val ids = jsonArray.map { it.asJsonObject["id"].asString }

                manager.fetchPrenotazioniByTipo(ids,
                    Prenotazione.TipoPrenotazione.IN_PROGRAMMA,
                    ProgramResultCallback(this, networkResponse))
            } else {
                // 204 No Content: nothing new from the server, use the stored list
                if (networkResponse.code == 204) {
                    networkResponse.date?.let {
                        manager.modelCacheManager.saveLastUpdate(
                        ModelCacheManager.ApiName.PRENOTAZIONI_IN_PROGRAMMA,
                        it
                        )
                    }

                    val list = manager.loadInProgramma()

                    manager.loadingInProgramma = false

                    manager.inProgrammaCallback?.onResult(list, null)

                    // With returnList false an empty list is returned, as no bookings were fetched
                    // on this path.
                    if (this.returnList) {
                        onComplete?.invoke(list, null)
                    } else {
                        onComplete?.invoke(emptyList(), null)
                    }

                } else {
                    manager.loadingInProgramma = false

                    val exception = BaseNetworkException()

                    manager.inProgrammaCallback?.onResult(null, exception)

                    onComplete?.invoke(emptyList(), exception)
                }
            }
        } else {
            manager.loadingInProgramma = false

            val exception = BaseNetworkException()

            manager.inProgrammaCallback?.onResult(null, exception)

            onComplete?.invoke(emptyList(), exception)
        }
    }
}
