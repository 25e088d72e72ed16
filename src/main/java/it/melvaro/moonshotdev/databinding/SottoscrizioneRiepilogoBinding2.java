/*
 * Declares the base binding for a subscription summary screen: public fields expose the payment
 * card, member list, cost texts, scroll view and acceptance checkbox, and inflate builds the
 * screen through the data binding library. The summary data lives in mRiepilogoItem, which
 * implementations of setRiepilogoItem assign and getRiepilogoItem returns.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.sottoscrizione.riepilogo.SottoscrizioneRiepilogoViewModel;
import it.melvaro.moonshotprod.R;

public abstract class SottoscrizioneRiepilogoBinding2 extends ViewDataBinding {
  public final CardView cardRiepilogoPagamento;

  public final TextView sottoscrizioneAderentiInfo;

  public final LinearLayout sottoscrizioneAderentiInfoLayout;

  public final Button sottoscrizioneEsitoHomeBtn;

  public final TextView sottoscrizioneRiepilogoAbbonamentoCosto;

  public final TextView sottoscrizioneRiepilogoAbbonamentoCostoHeader;

  public final RecyclerView sottoscrizioneRiepilogoAderentiListaRv;

  public final TextView sottoscrizioneRiepilogoFattura;

  public final TextView sottoscrizioneRiepilogoIndirizzoFatturaUguale;

  public final ScrollView scrollView;

  public final CheckBox acceptCheckBox;

  public final TextView terminiCondizioniTv;

  public final LinearLayout trattamentoDatiPersonaliLayoutAccetto;

  /**
   * Null until setRiepilogoItem stores a value; protected so the implementing binding can write
   * it.
   */
  protected SottoscrizioneRiepilogoViewModel.RiepilogoData mRiepilogoItem;

  /**
   * Arguments carry role names but are stored in fields named for the screen, for example
   * payButton becomes sottoscrizioneEsitoHomeBtn and feeText becomes terminiCondizioniTv; follow
   * the body's mapping when reading either name.
   */
  protected SottoscrizioneRiepilogoBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardView, LinearLayout cardLayout, TextView titleText,
      LinearLayout contentLayout, Button payButton, TextView priceText, TextView dateText,
      TextView placeText, RecyclerView recyclerView, LinearLayout paperOnlyLayout,
      LinearLayout paperLayout, TextView noteText, ImageView divider, TextView totalText,
      ScrollView scrollView, CheckBox acceptCheckBox, TextView feeText, TextView membershipTitleText,
      TextView membershipText, TextView termsText, TextView paperWepTermsText,
      LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardRiepilogoPagamento = cardView;
    this.sottoscrizioneAderentiInfo = titleText;
    this.sottoscrizioneAderentiInfoLayout = contentLayout;
    this.sottoscrizioneEsitoHomeBtn = payButton;
    this.sottoscrizioneRiepilogoAbbonamentoCosto = priceText;
    // dateText is stored as the cost header, not as a date field.
    this.sottoscrizioneRiepilogoAbbonamentoCostoHeader = dateText;
    this.sottoscrizioneRiepilogoAderentiListaRv = recyclerView;
    this.sottoscrizioneRiepilogoFattura = noteText;
    this.sottoscrizioneRiepilogoIndirizzoFatturaUguale = totalText;
    this.scrollView = scrollView;
    this.acceptCheckBox = acceptCheckBox;
    this.terminiCondizioniTv = feeText;
    this.trattamentoDatiPersonaliLayoutAccetto = footerLayout;
  }

  public static SottoscrizioneRiepilogoBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SottoscrizioneRiepilogoBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // The cast throws ClassCastException if the library's binding for the subscription summary
    // layout is not of this type.
    return (SottoscrizioneRiepilogoBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_riepilogo_fragment, root, attachToRoot, _bindingComponent);
  }

  /**
   * Each implementing class decides how the item reaches the views; getRiepilogoItem only returns
   * what was stored in mRiepilogoItem.
   */
  public abstract void setRiepilogoItem(SottoscrizioneRiepilogoViewModel.RiepilogoData riepilogoItem);

  public SottoscrizioneRiepilogoViewModel.RiepilogoData getRiepilogoItem() {
    return mRiepilogoItem;
  }
}
