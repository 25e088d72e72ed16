/*
 * A single shared Runnable that does nothing when it runs.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

final class EmptyRunnable implements Runnable {
    public static final EmptyRunnable INSTANCE = new EmptyRunnable();

    @Override
    public final void run() {
    }
}
