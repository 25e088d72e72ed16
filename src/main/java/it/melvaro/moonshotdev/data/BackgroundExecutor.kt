package it.melvaro.moonshotdev.data

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

/**
 * Runs a block after a delay, either on the main thread or on a looper thread of its own; the
 * background handler is returned so later work can be posted to the same thread.
 */
class BackgroundExecutor {
    companion object {
        fun runOnMainThread(delay: Long = 0L, block: () -> Unit) {
            Handler(Looper.getMainLooper()).postDelayed(block, delay)
        }

        fun createHandler(delay: Long = 0L, block: () -> Unit): Handler {
            val thread = HandlerThread(BackgroundExecutor::class.java.simpleName)
            thread.start()
            return Handler(thread.looper).apply { postDelayed(block, delay) }
        }
    }
}
