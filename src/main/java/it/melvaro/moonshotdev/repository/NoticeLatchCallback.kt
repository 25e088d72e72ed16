/*
 * Stores the error from a notices request in a shared reference and counts the latch down, so a
 * thread blocked on it can check the outcome; the notices are discarded.
 */
package it.melvaro.moonshotdev.repository

import it.melvaro.moonshotdev.model.appentity.Notice
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

internal class NoticeLatchCallback(private val error: Ref.ObjectRef<Throwable?>,
                                   private val latch: CountDownLatch): (List<Notice>, Throwable?) -> Unit {

    override fun invoke(notices: List<Notice>, error: Throwable?) {
        this.error.element = error
        this.latch.countDown()
    }
}
