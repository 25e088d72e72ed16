/*
 * Abstract binding for a booking summary layout. It exposes a container, a title, three row
 * LinearLayouts with their value TextViews, a WidgetPrenotazioneSummary and a footer row with its
 * text, all as public final fields set once in the constructor and declared with no variables.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary;

public abstract class WidgetPrenotazioneSummaryBinding2 extends ViewDataBinding {
  public final LinearLayout container;

  public final TextView titleText;

  public final LinearLayout firstRow;

  public final LinearLayout secondRow;

  public final TextView firstValue;

  public final LinearLayout thirdRow;

  public final TextView secondValue;

  public final TextView thirdValue;

  public final WidgetPrenotazioneSummary summary;

  public final TextView footerText;

  public final LinearLayout footerRow;

  protected WidgetPrenotazioneSummaryBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout container, TextView label, TextView titleText,
      LinearLayout firstRow, LinearLayout secondRow, TextView firstValue, LinearLayout thirdRow,
      TextView secondValue, TextView thirdValue, WidgetPrenotazioneSummary summary,
      TextView footerText, LinearLayout linearLayout) {
    // The superclass is set up first. Subclasses must keep this parameter order, because the rows
    // and value texts alternate between LinearLayout and TextView, and a swap would compile but
    // bind the wrong views.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.titleText = titleText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstValue = firstValue;
    this.thirdRow = thirdRow;
    this.secondValue = secondValue;
    this.thirdValue = thirdValue;
    this.summary = summary;
    this.footerText = footerText;
    // footerRow takes the last parameter, linearLayout, not an argument of the same name.
    this.footerRow = linearLayout;
  }
}
