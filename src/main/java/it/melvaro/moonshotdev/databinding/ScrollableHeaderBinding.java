/*
 * Abstract binding base that exposes a header text, a header icon and a header container as public
 * final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableHeaderBinding extends ViewDataBinding {
  public final TextView headerText;

  public final ImageView headerIcon;

  public final LinearLayout headerContainer;

  /**
   * Five views are passed in; the first three, in this order, become the exposed header fields.
   */
  protected ScrollableHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerText, ImageView headerIcon, LinearLayout headerContainer,
      LinearLayout optionscontainer, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.headerIcon = headerIcon;
    this.headerContainer = headerContainer;
  }
}
