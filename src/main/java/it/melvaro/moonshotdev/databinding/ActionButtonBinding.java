package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the adherent-added outcome screen: one button back to the summary.
 */
public abstract class ActionButtonBinding extends ViewDataBinding {
  protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, Button impostazioniEsitoRiepilogoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
