package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.components.ui.button.ActionButton;

// Ordinal lookup table for switches over ActionButton.Kind.
public final class ActionButtonSwitchMap
{
    /**
     * Only SECONDARY_ACTION maps to case 1; all other kinds read 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[ActionButton.Kind.values().length];
    static {
        $EnumSwitchMapping$0[ActionButton.Kind.SECONDARY_ACTION.ordinal()] = 1;
    }
}
