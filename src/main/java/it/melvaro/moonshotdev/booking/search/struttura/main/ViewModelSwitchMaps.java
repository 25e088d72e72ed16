/*
 * Maps each SearchType ordinal to a case number, PER_NOME to 1 and PER_PRESTAZIONE to 2, filled
 * once when the class loads. Any other constant keeps 0 and falls to a switch's default.
 */
package it.melvaro.moonshotdev.booking.search.struttura.main;

import it.melvaro.moonshotdev.common.SearchType;

// Ordinal lookup table for switches over SearchType.
public final class ViewModelSwitchMaps {
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$common$SearchType = new int[SearchType.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$common$SearchType[SearchType.PER_NOME.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$common$SearchType[SearchType.PER_PRESTAZIONE.ordinal()] = 2;
    }
}
