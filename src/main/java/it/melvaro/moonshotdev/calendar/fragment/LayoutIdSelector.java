/*
 * Maps a legend item to its color so that updateDecorators can pass INSTANCE to a Kotlin sequence
 * map.
 */
package it.melvaro.moonshotdev.calendar.fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.prenotazioni.calendar.legend.LegendViewHolder.LegendItem;

final class LayoutIdSelector extends Lambda implements Function1 {
    public static final LayoutIdSelector INSTANCE = new LayoutIdSelector();

    public final int layoutIdOf(LegendItem it) {
        return it.getColor();
    }

    @Override
    public Object invoke(Object p1) {
        // Any argument that is not a LegendItem fails the cast; the int color is returned boxed.
        return this.layoutIdOf((LegendItem) p1);
    }

    LayoutIdSelector() {
        // The argument 1 declares an arity of one for the Kotlin Lambda base.
        super(1);
    }
}
