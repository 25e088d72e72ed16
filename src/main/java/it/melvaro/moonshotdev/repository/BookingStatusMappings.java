/*
 * Maps each Prenotazione.StatoPrenotazione constant to a fixed case number by its ordinal, so code
 * can switch on a plain int looked up in this array instead of on the enum itself.
 */
package it.melvaro.moonshotdev.repository;

import it.melvaro.moonshotdev.model.appentity.Prenotazione;

// Switch index for each booking status.
public final class BookingStatusMappings {
    /**
     * The array has one slot per constant, and any constant not assigned below keeps 0, which
     * matches none of the case numbers 1 to 6.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status = new int[Prenotazione.StatoPrenotazione.values().length];

    static {
        // The numbers follow the order written here, not the ordinals; for example, CANCELLATA
        // always reads 2 whatever its ordinal is.
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.CONFERMATA.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.CANCELLATA.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.DA_CONFERMARE.ordinal()] = 3;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.DA_CONFERMARE_CICLO_CURA.ordinal()] = 4;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.IN_ATTESA_RIACCREDITO.ordinal()] = 5;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Prenotazione.StatoPrenotazione.RIACCREDITO.ordinal()] = 6;
    }
}
