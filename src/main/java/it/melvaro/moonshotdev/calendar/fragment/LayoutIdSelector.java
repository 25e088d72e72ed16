package it.melvaro.moonshotdev.calendar.fragment;

import i.s.b.l_2;
import i.s.c.i_2;

import it.melvaro.moonshotdev.ui.prenotazioni.calendario.calendar.legend.model.LayoutItem;

/**
 * Single-argument function mapping a legend item to its colour, used when building day decorators.
 */
final class LayoutIdSelector extends i_2 implements l_2 {
    public static final LayoutIdSelector INSTANCE = new LayoutIdSelector();

    /**
     * Returns the item's colour, not a layout id.
     */
    public final int layoutIdOf(LayoutItem it) {
        return it.getColor();
    }

    @Override
    public Object d(Object p1) {
        return this.layoutIdOf((LayoutItem) p1);
    }

    LayoutIdSelector() {
        super(1);
    }
}
