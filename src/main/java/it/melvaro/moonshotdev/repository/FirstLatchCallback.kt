/*
 * Stores the error from a bookings list request in a shared reference and counts the latch down
 * once, so a waiting thread can read it; the list itself is ignored.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.model.appentity.Prenotazione
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class FirstLatchCallback(private val error: Ref.ObjectRef<Throwable?>,
                                  private val latch: CountDownLatch): (List<Prenotazione>, Throwable?) -> Unit {

    override fun invoke(prenotazioni: List<Prenotazione>, error: Throwable?) {
        this.error.element = error
        this.latch.countDown()
    }
}
