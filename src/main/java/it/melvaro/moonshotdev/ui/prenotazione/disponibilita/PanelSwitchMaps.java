/*
 * Maps enum ordinals to small case numbers so code can branch on an int. The panel-state table
 * gives EXPANDED 1 and COLLAPSED 2, and each of the three action tables gives PRIMARY_ACTION 1 and
 * SECONDARY_ACTION 2. Every other entry stays 0, so a lookup for any other constant returns 0. The
 * tables are filled once in the static initializer when the class is first loaded, and the three
 * action tables hold identical contents. For example, if COLLAPSED had ordinal 1, entry 1 of the
 * panel table would hold 2.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

// Lookup tables used by switches over the panel state and the action enums.
public final class PanelSwitchMaps {
    /**
     * Sized to the number of PanelState constants so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$sothree$slidinguppanel$SlidingUpPanelLayout$PanelState = new int[SlidingUpPanelLayout.PanelState.values().length];
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action;
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$;
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$$;

    static {
        $SwitchMap$com$sothree$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.EXPANDED.ordinal()] = 1;
        $SwitchMap$com$sothree$slidinguppanel$SlidingUpPanelLayout$PanelState[SlidingUpPanelLayout.PanelState.COLLAPSED.ordinal()] = 2;
        // Sized and indexed by BaseActivity.ActionType ordinals.
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action = new int[BaseActivity.ActionType.values().length];
        // The two locals are reused so all three action tables index by the same ordinals.
        BaseActivity.ActionType primaryAction = BaseActivity.ActionType.PRIMARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action[primaryAction.ordinal()] = 1;
        BaseActivity.ActionType secondaryAction = BaseActivity.ActionType.SECONDARY_ACTION;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action[secondaryAction.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$ = new int[BaseActivity.ActionType.values().length];
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$[primaryAction.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$[secondaryAction.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$$ = new int[BaseActivity.ActionType.values().length];
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$$[primaryAction.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$action$ActionPanel$Action$$[secondaryAction.ordinal()] = 2;
    }
}
