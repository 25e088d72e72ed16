/*
 * Abstract binding for a calendar screen that exposes a SwipableMaterialCalendarView and a
 * RecyclerView, each under two field names that hold the same instance.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.widgets.SwipableMaterialCalendarView;

public abstract class CalendarBinding extends ViewDataBinding {
  @NonNull
  public final SwipableMaterialCalendarView calendar;

  @NonNull
  public final RecyclerView list;

  /** The view calendar under the name its screen reads. */
  @NonNull
  public final SwipableMaterialCalendarView calendarView;

  /** The view list under the name its screen reads. */
  @NonNull
  public final RecyclerView aderentiLegendRecyclerView;

  /**
   * Parameters arrive as list, then calendar, the reverse of the field declarations. Each alias is
   * assigned from the same parameter as its primary field.
   */
  protected CalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, SwipableMaterialCalendarView calendar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.calendar = calendar;
    this.calendarView = calendar;
    this.aderentiLegendRecyclerView = list;
  }
}
