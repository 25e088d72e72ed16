package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import i.s.b.l_2;
import i.s.c.i_2;

/**
 * Function object that extracts each MonthItem's Layout for building the adapter list.
 */
final class ItemToLayoutMapper extends i_2 implements l_2<MonthItem, MonthViewHolder.Layout> {

  @Override
  public final MonthViewHolder.Layout d(MonthItem it) {
    return it.getLayout();
  }

  ItemToLayoutMapper() {
    super(1);
  }

  public static final ItemToLayoutMapper INSTANCE = new ItemToLayoutMapper();
}
