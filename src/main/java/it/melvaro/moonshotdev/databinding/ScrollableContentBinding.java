/*
 * Abstract base that exposes six views of a scrolling layout, two LinearLayouts, three TextViews
 * and an action button, as final fields that the subclass constructor sets once.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollableContentBinding extends ViewDataBinding {

  public final LinearLayout content;

  public final TextView heading;

  public final TextView footer;

  public final Button actionButton;

  public final TextView subtitle;

  public final LinearLayout summary;

  /**
   * The arguments are positional: heading comes before actionButton, and subtitle before footer,
   * so subclasses must pass the views in exactly this order.
   */
  protected ScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, TextView heading, Button actionButton, TextView subtitle,
      TextView footer, LinearLayout summary, LinearLayout linearLayout, LinearLayout linearLayout2,
      ScrollView scrollview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.heading = heading;
    this.actionButton = actionButton;
    this.subtitle = subtitle;
    this.footer = footer;
    this.summary = summary;
  }
}
