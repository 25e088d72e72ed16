/*
 * Stores the result's error in errorRef, ignoring the list, then releases the latch. Writing
 * before countDown lets a thread returning from await read the stored error.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.model.appentity.Prenotazione
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class LatchedResultCallbackC(private val errorRef: Ref.ObjectRef<Throwable?>, private val latch: CountDownLatch) : (List<Prenotazione>, Throwable?) -> Unit {

    override fun invoke(list: List<Prenotazione>, error: Throwable?) {
        errorRef.element = error
        latch.countDown()
    }
}
