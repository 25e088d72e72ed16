/*
 * Maps each ActionType ordinal to a small integer for switch statements: PRIMARY_ACTION to 1 and
 * SECONDARY_ACTION to 2. Any other constant keeps 0 and so falls to the default branch.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

public final class ActionSwitchMap {
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionComponent$ActionType = new int[BaseActivity.ActionType.values().length];

    static {
        $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionComponent$ActionType[BaseActivity.ActionType.PRIMARY_ACTION.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$actions$ActionComponent$ActionType[BaseActivity.ActionType.SECONDARY_ACTION.ordinal()] = 2;
    }
}
