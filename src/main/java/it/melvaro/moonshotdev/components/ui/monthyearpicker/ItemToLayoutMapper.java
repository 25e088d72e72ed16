/*
 * Kotlin function object that returns a MonthItem's Layout; the dialog maps its data source's
 * months through the shared INSTANCE to build the adapter's list.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ItemToLayoutMapper extends Lambda<MonthViewHolder.Layout> implements Function1<MonthItem, MonthViewHolder.Layout> {

  @Override
  public final MonthViewHolder.Layout invoke(MonthItem it) {
    return it.getLayout();
  }

  ItemToLayoutMapper() {
    super(1);
  }

  public static final ItemToLayoutMapper INSTANCE = new ItemToLayoutMapper();
}
