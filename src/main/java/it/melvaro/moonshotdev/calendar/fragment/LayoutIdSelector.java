package it.melvaro.moonshotdev.calendar.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.ui.prenotazioni.calendario.calendar.legend.model.LayoutItem;

/**
 * Single-argument function mapping a legend item to its colour, used when building day decorators.
 */
final class LayoutIdSelector extends Lambda implements Function1 {
    public static final LayoutIdSelector INSTANCE = new LayoutIdSelector();

    /**
     * Returns the item's colour, not a layout id.
     */
    public final int layoutIdOf(LayoutItem it) {
        return it.getColor();
    }

    @Override
    public Object invoke(Object p1) {
        return this.layoutIdOf((LayoutItem) p1);
    }

    LayoutIdSelector() {
        super(1);
    }
}
