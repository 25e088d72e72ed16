package it.melvaro.moonshotdev.repository;

import it.melvaro.moonshotdev.repository.model.Booking;

// Switch index for each booking status.
public final class BookingStatusMappings {
    /**
     * Sized to the number of statuses. Statuses not set below stay 0, which no switch case
     * matches.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status = new int[Booking.Status.values().length];

    static {
        // The indices 1 to 6 are switch case labels and do not depend on the enum order.
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.CONFERMATA.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.CANCELLATA.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.DA_CONFERMARE.ordinal()] = 3;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.DA_CONFERMARE_CICLO_CURA.ordinal()] = 4;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.IN_ATTESA_RIACCREDITO.ordinal()] = 5;
        $SwitchMap$it$melvaro$moonshotdev$repository$model$Booking$Status[Booking.Status.RIACCREDITO.ordinal()] = 6;
    }
}
