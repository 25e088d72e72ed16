/*
 * Both tables are filled once, in the static initializer, when the class loads. A switch reads
 * table[constant.ordinal()] and branches on the case number it finds.
 */
package it.melvaro.moonshotdev.booking.calendar.viewmodel;

import it.melvaro.moonshotdev.components.ui.base.BaseActivity;

// Ordinal lookup tables for switches over PrenotazioniInProgrammaFragment.ViewMode and BaseActivity.ActionType.
public final class EnumSwitchMaps {
    /**
     * Sized to the number of ViewMode constants. LIST maps to 1 and CALENDAR to 2. Any other
     * constant keeps the default 0, which matches no case.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$booking$calendar$viewmodel$BookingCalendarScreen$DisplayMode = new int[PrenotazioniInProgrammaFragment.ViewMode.values().length];
    /**
     * Declared without an initializer, so it is created inside the static block before any code
     * outside the class can read it.
     */
    public static final int[] $SwitchMap$it$melvaro$moonshotdev$components$ui$base$ActionDialog$ActionType;

    static {
        $SwitchMap$it$melvaro$moonshotdev$booking$calendar$viewmodel$BookingCalendarScreen$DisplayMode[PrenotazioniInProgrammaFragment.ViewMode.LIST.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$booking$calendar$viewmodel$BookingCalendarScreen$DisplayMode[PrenotazioniInProgrammaFragment.ViewMode.CALENDAR.ordinal()] = 2;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$base$ActionDialog$ActionType = new int[BaseActivity.ActionType.values().length];
        // Because the indexes come from ordinal() at load time, the mapping follows the enum even
        // if its constants are reordered. For example, if PRIMARY_ACTION has ordinal 0, index 0
        // holds 1.
        $SwitchMap$it$melvaro$moonshotdev$components$ui$base$ActionDialog$ActionType[BaseActivity.ActionType.PRIMARY_ACTION.ordinal()] = 1;
        $SwitchMap$it$melvaro$moonshotdev$components$ui$base$ActionDialog$ActionType[BaseActivity.ActionType.SECONDARY_ACTION.ordinal()] = 2;
    }
}
