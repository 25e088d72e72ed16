/*
 * Abstract base for the prenotazione_riepilogo_intestazione layout. It exposes a header TextView
 * and a bindable ContentDescriptionLayout item that subclasses set through setItem. Both inflate
 * overloads create an instance from that layout resource through ViewDataBinding.inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.ContentDescriptionViewHolder.ContentDescriptionLayout;
import it.melvaro.moonshotprod.R;

public abstract class RiepilogoIntestazioneBinding extends ViewDataBinding {

  /**
   * Holds the item last given to setItem, and subclasses read it when binding. It is protected, so
   * outside callers change it only through setItem.
   */
  @Bindable
  protected ContentDescriptionLayout mItem;

  @NonNull
  public final TextView header;

  protected RiepilogoIntestazioneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent() as the component, the same as the four-argument overload does when given that
   * value.
   */
  @NonNull
  public static RiepilogoIntestazioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RiepilogoIntestazioneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the resource must generate a subclass of it; the
    // component is passed through as given.
    return (RiepilogoIntestazioneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_riepilogo_intestazione, root, attachToRoot, component);
  }

  public abstract void setItem(@Nullable ContentDescriptionLayout item);
}
