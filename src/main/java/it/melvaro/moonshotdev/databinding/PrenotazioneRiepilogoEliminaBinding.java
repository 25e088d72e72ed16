package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Binding for prenotazione_riepilogo_elimina, exposing only the message text.
 */
public abstract class PrenotazioneRiepilogoEliminaBinding extends ViewDataBinding {
  public final TextView messageText;

  protected PrenotazioneRiepilogoEliminaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageText = messageText;
  }

  public static PrenotazioneRiepilogoEliminaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrenotazioneRiepilogoEliminaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast depends on prenotazione_riepilogo_elimina mapping to this class.
    return (PrenotazioneRiepilogoEliminaBinding)ViewDataBinding.inflateInternal(inflater, R.layout.prenotazione_riepilogo_elimina, root, attachToRoot, _bindingComponent);
  }
}
