/*
 * Abstract base for a layout whose only exposed view is the TextView prefix. The static inflate
 * methods build an instance from the impostazioni_modifica_dati_titolare_prefisso_telefonico_item
 * layout resource. The three-argument form forwards to the four-argument one, which calls
 * ViewDataBinding.inflateInternal and casts the result.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class PrefissoTelefonicoItemBinding extends ViewDataBinding {

  public final TextView prefix;

  protected PrefissoTelefonicoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView prefix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.prefix = prefix;
  }

  /**
   * Passes the result of DataBindingUtil.getDefaultComponent() as the component, so callers that have no component can use this
   * overload.
   */
  @NonNull
  public static PrefissoTelefonicoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrefissoTelefonicoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast, so the inflated resource must produce a binding that extends this class;
    // a null component is passed on unchanged.
    return (PrefissoTelefonicoItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_modifica_dati_titolare_prefisso_telefonico_item, root, attachToRoot, component);
  }

}
