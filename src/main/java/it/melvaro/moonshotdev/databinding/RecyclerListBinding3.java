/*
 * Abstract binding base that exposes an items recycler view and two buttons as public final
 * fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.HalfScreenHeightRecyclerView;

public abstract class RecyclerListBinding3 extends ViewDataBinding {
  public final Button firstButton;

  public final Button secondButton;

  public final HalfScreenHeightRecyclerView itemsRecyclerView;

  /**
   * Takes ten views in a fixed order: the recycler view is the second argument and the buttons are
   * the third and fourth. Only these three are exposed as fields.
   */
  protected RecyclerListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout fixedBottomContainer, HalfScreenHeightRecyclerView itemsRecyclerView,
      Button firstButton, Button secondButton, LinearLayout linearLayout2, TextView psText,
      TextView softwareHouseText, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsRecyclerView = itemsRecyclerView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
  }
}
