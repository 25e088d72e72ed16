package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;

import it.melvaro.StepperView;

/**
 * Base of the change-password activity: the stepper and the frame of its steps.
 */
public abstract class StepperBinding7 extends StepperBinding {
  protected StepperBinding7(Object _bindingComponent, View _root, int _localFieldCount, StepperView impostazioniModificaPasswodSv,
      FrameLayout impostazioniModificaPasswordContentFl) {
    super(_bindingComponent, _root, _localFieldCount, impostazioniModificaPasswodSv);
  }
}
