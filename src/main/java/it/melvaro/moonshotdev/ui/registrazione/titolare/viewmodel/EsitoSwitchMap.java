/*
 * Maps each Destination ordinal to a switch case number. GO_TO_ESITO maps to 1, and any ordinal
 * not set stays 0. The array is sized from Destination.values() when the class loads.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.viewmodel;

/**
 * Switch table for {@link RegistrazioneViewModel.Destination}.
 */
public final class EsitoSwitchMap {
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$ui$registrazione$titolare$viewmodel$RegistrazioneViewModel$Destination =
            new int[RegistrazioneViewModel.Destination.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$ui$registrazione$titolare$viewmodel$RegistrazioneViewModel$Destination[RegistrazioneViewModel.Destination.GO_TO_ESITO.ordinal()] = 1;
    }
}
