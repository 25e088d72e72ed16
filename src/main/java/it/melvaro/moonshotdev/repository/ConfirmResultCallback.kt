/*
 * Completes a to-confirm refresh once the manager has fetched the ids found by
 * ConfirmResponseHandler, sharing that handler's manager, returnList and onComplete. Without an
 * error it saves the response date, reloads the stored list, clears the loading flag and notifies
 * both listeners. With an error it clears the flag and forwards that error.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.api.ApiResponse
import it.melvaro.moonshotdev.utils.ModelCacheManager
import it.melvaro.moonshotdev.model.appentity.Prenotazione

internal class ConfirmResultCallback(private val handler: ConfirmResponseHandler, private val response: ApiResponse) : (List<Prenotazione>, Throwable?) -> Unit {

    override fun invoke(prenotazioni: List<Prenotazione>, e: Throwable?) {
        if (e == null) {

            response.date?.let {
                handler.manager.modelCacheManager.saveLastUpdate(
                ModelCacheManager.ApiName.PRENOTAZIONI_DA_CONFERMARE,
                it
                )
            }

            val list = handler.manager.loadDaConfermare()

            handler.manager.loadingDaConfermare = false

            handler.manager.daConfermareCallback?.onResult(list, null)

            // True gives the caller the stored list, false only the freshly fetched bookings.
            if (handler.returnList) {
                handler.onComplete?.invoke(list, null)
            } else {
                handler.onComplete?.invoke(prenotazioni, null)
            }

        } else {

            handler.manager.loadingDaConfermare = false

            handler.manager.daConfermareCallback?.onResult(null, e)

            handler.onComplete?.invoke(emptyList(), e)

        }
    }
}
