/*
 * Declares the notice-detail header as a NoticeDetailHeaderBinding that inflate builds from its
 * own layout resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import it.melvaro.moonshotprod.R;

/**
 * The notice-detail header as the detail adapter inflates it.
 */
public abstract class DettaglioAvvisoItemHeaderBinding extends NoticeDetailHeaderBinding {
  protected DettaglioAvvisoItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DettaglioAvvisoItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Returns the binding the framework made for dettaglio_avviso_item_header_prestazioni, cast to
    // this type.
    return DataBindingUtil.inflate(inflater, R.layout.dettaglio_avviso_item_header_prestazioni, root, attachToRoot);
  }
}
