package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the non-bank payment methods activity of an adherent: the frame of its fragment.
 */
public abstract class FrameBinding extends ViewDataBinding {
  protected FrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout impostazioniMetodiDiPagamentoNonBancaContentFl) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
