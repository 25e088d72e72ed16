/*
 * Declares the base binding for a booking summary widget. Public final fields expose its header;
 * texts for title, date, doctor, place, price, status, note, time and address; two recycler lists;
 * an action row with an icon and cancel and change texts; and a footer. inflate builds the widget
 * through the data binding library.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

public abstract class WidgetPrenotazioneSummaryBinding extends ViewDataBinding {
  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final TextView dateText;

  public final TextView doctorText;

  public final TextView placeText;

  /**
   * servicesList and detailsList are separate RecyclerViews, so each needs its own adapter.
   */
  public final RecyclerView servicesList;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView noteText;

  public final TextView timeText;

  public final RecyclerView detailsList;

  public final TextView addressText;

  public final LinearLayout actionLayout;

  public final TextView actionText;

  public final ImageView iconView;

  public final TextView cancelText;

  public final TextView changeText;

  public final LinearLayout footerLayout;

  /**
   * Subclasses pass the views in this order; many arguments share the TextView type, so a slip
   * would swap texts without a compile error.
   */
  protected WidgetPrenotazioneSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView arrowView, LinearLayout headerLayout, TextView titleText,
      TextView dateText, TextView doctorText, TextView placeText, RecyclerView servicesList,
      TextView priceText, TextView statusText, TextView noteText, TextView timeText,
      RecyclerView detailsList, TextView addressText, LinearLayout actionLayout,
      TextView actionText, ImageView iconView, TextView cancelText, TextView changeText,
      LinearLayout footerLayout, TextView status) {
    // Passes the component, root and count of observed fields to the library base.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.dateText = dateText;
    this.doctorText = doctorText;
    this.placeText = placeText;
    this.servicesList = servicesList;
    this.priceText = priceText;
    this.statusText = statusText;
    this.noteText = noteText;
    this.timeText = timeText;
    this.detailsList = detailsList;
    this.addressText = addressText;
    this.actionLayout = actionLayout;
    this.actionText = actionText;
    this.iconView = iconView;
    this.cancelText = cancelText;
    this.changeText = changeText;
    this.footerLayout = footerLayout;
  }

  public static WidgetPrenotazioneSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetPrenotazioneSummaryBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates the widget summary layout and casts the library's binding; a binding of another
    // type makes the cast throw ClassCastException.
    return (WidgetPrenotazioneSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.widget_prenotazione_summary, root, attachToRoot, _bindingComponent);
  }
}
