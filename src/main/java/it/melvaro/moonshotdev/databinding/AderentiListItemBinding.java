/*
 * Holds direct references to the six views of the sottoscrizione_aderenti_lista_aderente_list_item
 * layout (three text views, two image views and a linear container) together with the AderenteItem
 * the layout is bound to. A caller inflates it through the three-argument inflate. That method
 * fills in the default binding component and delegates to the four-argument form, where
 * ViewDataBinding.inflateInternal builds the view tree and returns the concrete subclass. The view
 * model is then supplied through setViewModel, whose body lives in that subclass.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.aderenticard.AderenteViewHolder.AderenteItem;
import it.melvaro.moonshotprod.R;

public abstract class AderentiListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView aderentiListaAderenteListItemNomeTv;

  @NonNull
  public final TextView aderentiListaAderenteListItemCodiceTv;

  @NonNull
  public final TextView aderentiListaAderenteListItemRuoloTv;

  @NonNull
  public final ImageView aderentiListaAderenteListItemIcon1;

  @NonNull
  public final ImageView aderentiListaAderenteListItemIcon2;

  @NonNull
  public final LinearLayout aderentiListaAderenteListItemContainer;

  /**
   * Null until a value is assigned; protected so the concrete subclass can store the item and read
   * it while binding.
   */
  protected AderenteItem mViewModel;

  protected AderentiListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aderentiListaAderenteListItemNomeTv, TextView aderentiListaAderenteListItemCodiceTv,
      TextView aderentiListaAderenteListItemRuoloTv,
      ImageView aderentiListaAderenteListItemIcon1,
      ImageView aderentiListaAderenteListItemIcon2,
      LinearLayout aderentiListaAderenteListItemContainer) {
    // The superclass receives the local field count, which is the number of observable fields it
    // tracks for change callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.aderentiListaAderenteListItemNomeTv = aderentiListaAderenteListItemNomeTv;
    this.aderentiListaAderenteListItemCodiceTv = aderentiListaAderenteListItemCodiceTv;
    this.aderentiListaAderenteListItemRuoloTv = aderentiListaAderenteListItemRuoloTv;
    this.aderentiListaAderenteListItemIcon1 = aderentiListaAderenteListItemIcon1;
    this.aderentiListaAderenteListItemIcon2 = aderentiListaAderenteListItemIcon2;
    this.aderentiListaAderenteListItemContainer = aderentiListaAderenteListItemContainer;
  }

  @NonNull
  public static AderentiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AderentiListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and casts the resulting binding. With attachToRoot
    // false, root only supplies layout parameters, and adding the view is left to the caller.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_aderenti_lista_aderente_list_item, root, attachToRoot, component);
  }

  public abstract void setViewModel(@Nullable AderenteItem viewModel);
}
