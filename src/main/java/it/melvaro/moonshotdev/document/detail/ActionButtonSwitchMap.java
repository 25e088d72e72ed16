package it.melvaro.moonshotdev.document.detail;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

// Ordinal lookup table for switches over BaseActivity.ActionType.
public final class ActionButtonSwitchMap
{
    /**
     * Only SECONDARY_ACTION maps to case 1; all other types read 0.
     */
    public static final int[] $EnumSwitchMapping$0 = new int[BaseActivity.ActionType.values().length];
    static {
        $EnumSwitchMapping$0[BaseActivity.ActionType.SECONDARY_ACTION.ordinal()] = 1;
    }
}
