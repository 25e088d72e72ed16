package it.melvaro.moonshotdev.search.contract;

import it.melvaro.moonshotdev.components.ui.button.ActionButton;

/**
 * Logica di switch per ButtonStyle.
 */
public final class ButtonStyleSwitchMap {
    /**
     * Maps each ButtonStyle ordinal to a case label: PRIMARY_ACTION to 1, SECONDARY_ACTION to 2.
     * Any other style stays 0 and falls to the default branch.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle = new int[ActionButton.ButtonStyle.values().length];
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$;

    static {
        ActionButton.ButtonStyle primaryAction = ActionButton.ButtonStyle.PRIMARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle[primaryAction.ordinal()] = 1;
        ActionButton.ButtonStyle secondaryAction = ActionButton.ButtonStyle.SECONDARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle[secondaryAction.ordinal()] = 2;
        // A second, identical table. Both are filled at class load from ordinal(), so they follow
        // any reordering of the enum.
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$ = new int[ActionButton.ButtonStyle.values().length];
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$[primaryAction.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$button$ActionButton$ButtonStyle$[secondaryAction.ordinal()] = 2;
    }
}
