/*
 * Adds to FacilityServicesBinding a static inflate that builds the search_struttura_map_item
 * layout through DataBindingUtil and returns its binding typed as this class.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import it.melvaro.moonshotprod.R;

/**
 * The facility cell as the map list inflates it.
 */
public abstract class SearchStrutturaMapItemBinding extends FacilityServicesBinding {
  protected SearchStrutturaMapItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout serviziErogatiContainer) {
    super(_bindingComponent, _root, _localFieldCount, serviziErogatiContainer);
  }

  @NonNull
  public static SearchStrutturaMapItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The generic result is cast to this type at the return, so the layout must generate a binding
    // of this class; attachToRoot decides whether the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.search_struttura_map_item, root, attachToRoot);
  }
}
