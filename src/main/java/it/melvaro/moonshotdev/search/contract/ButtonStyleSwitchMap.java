package it.melvaro.moonshotdev.search.contract;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

/**
 * Logica di switch per ButtonStyle.
 */
public final class ButtonStyleSwitchMap {
    /**
     * Maps each BaseActivity.ActionType ordinal to a case label: PRIMARY_ACTION to 1, SECONDARY_ACTION to 2.
     * Any other style stays 0 and falls to the default branch.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle = new int[BaseActivity.ActionType.values().length];
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$;

    static {
        BaseActivity.ActionType primaryAction = BaseActivity.ActionType.PRIMARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle[primaryAction.ordinal()] = 1;
        BaseActivity.ActionType secondaryAction = BaseActivity.ActionType.SECONDARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle[secondaryAction.ordinal()] = 2;
        // A second, identical table. Both are filled at class load from ordinal(), so they follow
        // any reordering of the enum.
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$ = new int[BaseActivity.ActionType.values().length];
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$[primaryAction.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$[secondaryAction.ordinal()] = 2;
    }
}
