/*
 * A single shared instance is passed to refreshAll in EsitoViewModel.loadPrenotazione; invoke
 * forwards to an empty method and returns Unit.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.esito.azionenotifica.nuovadisponibilita;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Error callback that ignores any error it receives.
final class IgnoreErrorAction extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public static final IgnoreErrorAction INSTANCE= new IgnoreErrorAction();

    IgnoreErrorAction() {
        // Declares an arity of one, matching the single Throwable parameter of Function1.
        super(1);
    }

    @Override
    public Unit invoke( Throwable error ) {
        ignore( error );
        return Unit.INSTANCE;
    }

    public final void ignore( Throwable error ) {
    }
}
