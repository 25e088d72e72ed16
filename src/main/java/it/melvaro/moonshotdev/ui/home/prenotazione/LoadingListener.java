/*
 * Single-method callback that receives a loading state as true or false.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

public interface LoadingListener {
    void onLoadingChanged(boolean loading);
}
