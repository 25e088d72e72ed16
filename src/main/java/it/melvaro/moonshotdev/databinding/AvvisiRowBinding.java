/*
 * Holds the views of one notice row and the notice layout it shows, for a subclass to fill in.
 * inflate builds the row from its layout resource, and setItem, which a subclass implements, takes
 * the notice layout to show. The five view fields are set once in the constructor and do not
 * change afterwards.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import melvaro.it.uilibrary.textViews.TextViewItemActionDate;

import it.melvaro.moonshotdev.avvisi.row.AvvisoViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a notice row: the clickable row bound to its notice layout.
 */
public abstract class AvvisiRowBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TextViewItemActionDate textAction;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  /**
   * Notice layout held for binding; it is protected so the subclass that implements setItem can
   * store into it.
   */
  @Bindable
  protected AvvisoViewHolder.AvvisoLayout viewModel;

  /**
   * The subclass supplies the five views it found in the inflated layout; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected AvvisiRowBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout,
      TextViewItemActionDate textAction, TextView dateText, ImageView icon, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.textAction = textAction;
    this.dateText = dateText;
    this.icon = icon;
    this.titleText = titleText;
  }

  public abstract void setItem(@Nullable AvvisoViewHolder.AvvisoLayout item);

  @NonNull
  public static AvvisiRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates avvisi_row under root, attaching it only when attachToRoot is true, and returns the
    // binding the framework made for that layout, cast to this type.
    return DataBindingUtil.inflate(inflater, R.layout.avvisi_row, root, attachToRoot);
  }
}
