/*
 * Declares a hook that takes a MotionEvent and returns a boolean result.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import android.view.MotionEvent;

public interface TouchInterceptor {
    boolean dispatchTouchEvent(MotionEvent ev);
}
