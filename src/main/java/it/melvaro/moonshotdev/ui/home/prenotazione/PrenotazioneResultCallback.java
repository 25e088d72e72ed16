/*
 * Bridges the observed booking in creation to the error-message fetch. Each booking received, even
 * null, starts a fetch whose outcome goes to a new ErrorMessagesCallback carrying that booking and
 * this callback's presenter.
 */
package it.melvaro.moonshotdev.ui.home.prenotazione;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Prenotazione;

final class PrenotazioneResultCallback extends Lambda<Unit> implements Function1<Prenotazione, Unit> {
    final BookingExpiredPresenter presenter;

    public final void onResult(final Prenotazione prenotazione) {
        this.presenter.getMemberModel()
            .fetchErrorMessages(new ErrorMessagesCallback(this, prenotazione));
    }

    @Override
    public Unit invoke(Prenotazione prenotazione) {
        onResult(prenotazione);
        return Unit.INSTANCE;
    }

    PrenotazioneResultCallback(final BookingExpiredPresenter presenter) {
        super(1);
        this.presenter = presenter;
    }
}
