/*
 * Abstract binding for the search_struttura_map_detail_struttura layout. It exposes a
 * TextViewDistance and a detail container, the container also under a second name, and holds a
 * ServiziErogatiLayout item for the subclass's setItem. The static inflate methods inflate that
 * layout and cast the result to this type.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.ServiziErogatiViewHolder.ServiziErogatiLayout;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.textViews.TextViewDistance;

public abstract class StrutturaMapDetailBinding extends ViewDataBinding {
  public final TextViewDistance distanceText;

  public final LinearLayout detailContainer;

  /**
   * Holds the item passed to setItem in the concrete subclass.
   */
  protected ServiziErogatiLayout mItem;

  /** The view detailContainer under the name its screen reads. */
  @NonNull
  public final LinearLayout serviziErogatiContainer;

  /**
   * detailContainer is assigned to two fields, so both names refer to one view instance.
   */
  protected StrutturaMapDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrowIcon, TextViewDistance distanceText, LinearLayout detailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distanceText = distanceText;
    this.detailContainer = detailContainer;
    this.serviziErogatiContainer = detailContainer;
  }

  public abstract void setItem(ServiziErogatiLayout item);

  public static StrutturaMapDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrutturaMapDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (StrutturaMapDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_struttura_map_detail_struttura, root, attachToRoot, component);
  }
}
