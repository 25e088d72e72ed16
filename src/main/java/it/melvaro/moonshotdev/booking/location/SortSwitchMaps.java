/*
 * Keeps three SearchType tables indexed by ordinal; all three map PER_PRESTAZIONE to 1 and
 * PER_NOME to 2 and leave other constants at 0.
 */
package it.melvaro.moonshotdev.booking.location;

import it.melvaro.moonshotdev.common.SearchType;

/**
 * Tabelle di switch generate per l'enum {@link SearchType}.
 */
public final class SortSwitchMaps {
	public static final int[] $SwitchMap$it$melvaro$moonshotdev$model$SearchType = new int[SearchType.values().length];
	public static final int[] $SwitchMap$it$melvaro$moonshotdev$model$SearchType$;
	public static final int[] $SwitchMap$it$melvaro$moonshotdev$model$SearchType$$;

	static {
		// Both constants are read once into locals and reused for all three arrays.
		SearchType perPrestazione = SearchType.PER_PRESTAZIONE;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType[perPrestazione.ordinal()] = 1;
		SearchType perNome = SearchType.PER_NOME;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType[perNome.ordinal()] = 2;
		// The later tables are allocated here, sized by SearchType.values().length, before their
		// two entries are written.
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$ = new int[SearchType.values().length];
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$[perPrestazione.ordinal()] = 1;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$[perNome.ordinal()] = 2;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$$ = new int[SearchType.values().length];
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$$[perPrestazione.ordinal()] = 1;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType$$[perNome.ordinal()] = 2;
	}
}
