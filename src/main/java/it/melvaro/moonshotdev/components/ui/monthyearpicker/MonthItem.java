/*
 * Serializable holder for one month's Layout, which the picker reads through getLayout when
 * building its adapter.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import java.io.Serializable;

public final class MonthItem implements Serializable {

  private final MonthViewHolder.Layout layout;

  public final MonthViewHolder.Layout getLayout() {
    return this.layout;
  }

  public MonthItem(int monthNumber, MonthViewHolder.Layout layout) {
    super();
    this.layout = layout;
  }
}
