/*
 * References the container, action-date view, title, image and description views of the
 * storico_notifica_item layout, and holds the AvvisoItem shown in them. The three-argument inflate
 * fills in the default binding component and hands off to the four-argument form. There,
 * ViewDataBinding.inflateInternal builds the view tree and returns the concrete binding;
 * setViewModel, implemented in that subclass, then supplies the item.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewItemActionDate;
import it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche.AvvisoViewHolder.AvvisoItem;

public abstract class StoricoNotificaItemBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rgStoricoNotifiche;

  @NonNull
  public final TextViewItemActionDate tvActionDate;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final ImageView imgItem;

  @NonNull
  public final TextView tvNewsDescription;

  /**
   * Null until an item is assigned; protected so the concrete subclass can read it when it
   * refreshes the row.
   */
  protected AvvisoItem mViewModel;

  protected StoricoNotificaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rgStoricoNotifiche, TextViewItemActionDate tvActionDate, TextView tvItemTitle,
      ImageView imgItem, TextView tvNewsDescription, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rgStoricoNotifiche = rgStoricoNotifiche;
    this.tvActionDate = tvActionDate;
    this.tvItemTitle = tvItemTitle;
    this.imgItem = imgItem;
    this.tvNewsDescription = tvNewsDescription;
  }

  @NonNull
  public static StoricoNotificaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StoricoNotificaItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false uses root only for layout parameters, leaving the caller to attach the
    // row to its parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.storico_notifica_item, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable AvvisoItem viewModel);
}
