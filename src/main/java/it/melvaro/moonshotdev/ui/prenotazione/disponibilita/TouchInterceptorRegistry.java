/*
 * Declares a single setter through which a TouchInterceptor is installed.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

public interface TouchInterceptorRegistry {
    void setTouchInterceptor(TouchInterceptor interceptor);
}
