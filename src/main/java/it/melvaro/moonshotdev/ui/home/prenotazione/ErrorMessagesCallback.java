/*
 * Receives the outcome of the member repository's error-message fetch for one observed booking. It
 * keeps that booking together with the result callback and hands the throwable it receives to
 * ErrorDisplayAction, which treats null as success. The view update then runs on the main thread.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;

final class ErrorMessagesCallback extends Lambda<Unit> implements Function1<Throwable, Unit> {
    final PrenotazioneResultCallback resultCallback;

    /**
     * Null when no booking was in creation; ErrorDisplayAction then takes the expired-dialog path.
     */
    final Prenotazione prenotazione;

    public final void onFailure(final Throwable error) {
        // Posted to the main thread with a 0L delay.
        BackgroundExecutor.Companion.runOnMainThread(0L, new ErrorDisplayAction(this, error));
    }

    @Override
    public Unit invoke(Throwable error) {
        onFailure(error);
        return Unit.INSTANCE;
    }

    ErrorMessagesCallback(final PrenotazioneResultCallback resultCallback, final Prenotazione prenotazione) {
        super(1);
        this.resultCallback = resultCallback;
        this.prenotazione = prenotazione;
    }
}
