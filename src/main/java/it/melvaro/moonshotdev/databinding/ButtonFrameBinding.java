package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the forgot-password outcome screen: the subtitle and the button back to login.
 */
public abstract class ButtonFrameBinding extends ViewDataBinding {
  public final Button backToLoginBtn;

  public final TextView registrazioneEsitoSubtitleTv;

  protected ButtonFrameBinding(Object _bindingComponent, View _root, int _localFieldCount, Button backToLoginBtn,
      TextView registrazioneEsitoSubtitleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backToLoginBtn = backToLoginBtn;
    this.registrazioneEsitoSubtitleTv = registrazioneEsitoSubtitleTv;
  }
}
