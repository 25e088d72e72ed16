/*
 * Holds two lookup tables, indexed by enum ordinal, that turn a SearchType or a
 * BaseActivity.ActionType constant into a small case number; both are filled once when the class
 * is initialised.
 */
package it.melvaro.moonshotdev.booking.location;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.common.SearchType;

/**
 * Tabelle di switch generate per gli enum {@link SearchType} e
 * {@link BaseActivity.ActionType}.
 */
public final class ActionSwitchMaps {
	public static final int[] $SwitchMap$it$melvaro$moonshotdev$model$SearchType = new int[SearchType.values().length];
	public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionBar$ActionType;

	static {
		// PER_PRESTAZIONE maps to 1 and PER_NOME to 2, while every other SearchType ordinal keeps
		// the array's default 0.
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType[SearchType.PER_PRESTAZIONE.ordinal()] = 1;
		$SwitchMap$it$melvaro$moonshotdev$model$SearchType[SearchType.PER_NOME.ordinal()] = 2;
		$SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionBar$ActionType = new int[BaseActivity.ActionType.values().length];
		$SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionBar$ActionType[BaseActivity.ActionType.PRIMARY_ACTION.ordinal()] = 1;
		$SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionBar$ActionType[BaseActivity.ActionType.SECONDARY_ACTION.ordinal()] = 2;
	}
}
