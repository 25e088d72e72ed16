/*
 * Abstract binding for a summary layout built from a CardView, a FrameLayout, an action button and
 * three CheckBox plus TextView pairs, all kept as public final fields. A SummarySource variable,
 * set through setItem by subclasses, supplies the data that the layout's bindings read.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.SummarySource;

public abstract class ImpostazioniRiepilogoBinding extends ViewDataBinding {
  public final CardView card;

  public final Button actionButton;

  public final FrameLayout container;

  public final CheckBox firstCheckBox;

  public final TextView firstLabel;

  public final CheckBox secondCheckBox;

  public final TextView secondLabel;

  public final CheckBox thirdCheckBox;

  public final TextView thirdLabel;

  /**
   * Last SummarySource given to setItem. Subclasses read it during a rebind.
   */
  protected SummarySource mItem;

  protected ImpostazioniRiepilogoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, Button actionButton, FrameLayout container, CheckBox firstCheckBox,
      TextView textView, CheckBox checkBox, TextView firstLabel, TextView otherTextView,
      CheckBox secondCheckBox, TextView secondLabel, CheckBox thirdCheckBox,
      TextView thirdLabel, LinearLayout linearLayout) {
    // The superclass is set up first. A subclass must keep this parameter order: the CheckBox and
    // TextView pairs alternate, so a swap would compile but bind the wrong widgets. Only the nine
    // listed views are stored as fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.actionButton = actionButton;
    this.container = container;
    this.firstCheckBox = firstCheckBox;
    this.firstLabel = firstLabel;
    this.secondCheckBox = secondCheckBox;
    this.secondLabel = secondLabel;
    this.thirdCheckBox = thirdCheckBox;
    this.thirdLabel = thirdLabel;
  }

  /**
   * Concrete subclasses store the item and request a rebind so that the checkboxes and labels
   * follow it.
   */
  public abstract void setItem(SummarySource Item);
}
