/*
 * Holds the subtitle and button of the subscription outcome screen and offers a static inflate.
 * That method builds the sottoscrizione_esito_fragment layout through DataBindingUtil and returns
 * its binding typed as this class.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Base of the subscription outcome: the subtitle and the button out of it.
 */
public abstract class SottoscrizioneEsitoBinding extends ViewDataBinding {
  @NonNull
  public final TextView sottoscrizioneEsitoSubtitleTv;

  @NonNull
  public final Button sottoscrizioneEsitoBtn;

  protected SottoscrizioneEsitoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView sottoscrizioneEsitoSubtitleTv,
      Button sottoscrizioneEsitoBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sottoscrizioneEsitoSubtitleTv = sottoscrizioneEsitoSubtitleTv;
    this.sottoscrizioneEsitoBtn = sottoscrizioneEsitoBtn;
  }

  @NonNull
  public static SottoscrizioneEsitoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout's generated binding must be this class or a subclass, because the generic return
    // is cast to this type; root may be null, as its annotation allows.
    return DataBindingUtil.inflate(inflater, R.layout.sottoscrizione_esito_fragment, root, attachToRoot);
  }
}
