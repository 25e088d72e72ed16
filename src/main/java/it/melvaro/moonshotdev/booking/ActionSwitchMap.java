/*
 * Maps each BaseActivity.ActionType ordinal to a case number: PRIMARY_ACTION to 1,
 * SECONDARY_ACTION to 2, and any other constant stays at the array default of 0.
 */
package it.melvaro.moonshotdev.booking;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

public final class ActionSwitchMap {
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionPanel$ActionType = new int[BaseActivity.ActionType.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionPanel$ActionType[BaseActivity.ActionType.PRIMARY_ACTION.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionPanel$ActionType[BaseActivity.ActionType.SECONDARY_ACTION.ordinal()] = 2;
    }
}
