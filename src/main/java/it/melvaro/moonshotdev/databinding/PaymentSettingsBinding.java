package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the payment settings screen views. Only the fields declared here can be reached from
 * callers, even though the constructor takes more views.
 */
public abstract class PaymentSettingsBinding extends ViewDataBinding {
  public final TextView title;

  public final TextView subtitle;

  public final TextView amountLabel;

  public final Switch settingToggle1;

  public final TextView priceLabel;

  public final TextView dateLabel;

  public final Switch settingToggle2;

  public final Switch settingToggle3;

  public final TextView statusLabel;

  public final Switch settingToggle4;

  public final Switch settingToggle5;

  public final TextView descriptionLabel;

  public final TextView noteLabel;

  public final Switch settingToggle6;

  public final Switch settingToggle7;

  public final TextView valueLabel;

  public final RelativeLayout sectionRow;

  public final Switch settingToggle8;

  public final Switch settingToggle9;

  public final TextView detailLabel;

  public final Switch settingToggle10;

  public final Switch settingToggle11;

  public final RelativeLayout rowLayout;

  public final TextView actionLabel;

  /** The view title under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityEmailCommercialeTv;
  /** The view subtitle under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityEmailNovitaTv;
  /** The view amountLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityEmailPrenotazioniTv;
  /** The view priceLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityNotificaCommercialeTv;
  /** The view dateLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityNotificaNovitaTv;
  /** The view statusLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivityNotificaPrenotazioniTv;
  /** The view descriptionLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivitySmsCommercialeTv;
  /** The view noteLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivitySmsNovitaTv;
  /** The view valueLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaActivitySmsPrenotazioniTv;
  /** The view detailLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaEmailTextTv;
  /** The view actionLabel under the name its screen reads. */
  @NonNull
  public final TextView impostazioniNotificaNumeroTelefonoTextTv;

  /**
   * The parameter order is positional and must match the order used by the subclass that maps the
   * views. Reordering or renaming types here without changing that call assigns the wrong view to
   * a field.
   */
  protected PaymentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, TextView subtitle, TextView amountLabel, TextView secondaryLabel,
      TextView priceLabel, TextView dateLabel, TextView statusLabel, TextView captionLabel,
      LinearLayout container, TextView descriptionLabel, TextView noteLabel, TextView valueLabel,
      TextView infoLabel, ImageView sectionIcon, RelativeLayout sectionRow, TextView detailLabel,
      ImageView rowIcon, RelativeLayout rowLayout, TextView actionLabel,
      Switch settingToggle1, Switch settingToggle2, Switch settingToggle3, Switch settingToggle4,
      Switch settingToggle5, Switch settingToggle6, Switch settingToggle7, Switch settingToggle8,
      Switch settingToggle9, Switch settingToggle10, Switch settingToggle11, Switch settingToggle12) {
    // The base constructor must run first so the root and local field count are stored before any
    // field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.subtitle = subtitle;
    this.amountLabel = amountLabel;
    this.settingToggle1 = settingToggle1;
    this.priceLabel = priceLabel;
    this.dateLabel = dateLabel;
    this.settingToggle2 = settingToggle2;
    this.settingToggle3 = settingToggle3;
    this.statusLabel = statusLabel;
    this.settingToggle4 = settingToggle4;
    this.settingToggle5 = settingToggle5;
    this.descriptionLabel = descriptionLabel;
    this.noteLabel = noteLabel;
    this.settingToggle6 = settingToggle6;
    this.settingToggle7 = settingToggle7;
    this.valueLabel = valueLabel;
    this.sectionRow = sectionRow;
    this.settingToggle8 = settingToggle8;
    this.settingToggle9 = settingToggle9;
    this.detailLabel = detailLabel;
    this.settingToggle10 = settingToggle10;
    this.settingToggle11 = settingToggle11;
    this.rowLayout = rowLayout;
    this.actionLabel = actionLabel;
    this.impostazioniNotificaActivityEmailCommercialeTv = title;
    this.impostazioniNotificaActivityEmailNovitaTv = subtitle;
    this.impostazioniNotificaActivityEmailPrenotazioniTv = amountLabel;
    this.impostazioniNotificaActivityNotificaCommercialeTv = priceLabel;
    this.impostazioniNotificaActivityNotificaNovitaTv = dateLabel;
    this.impostazioniNotificaActivityNotificaPrenotazioniTv = statusLabel;
    this.impostazioniNotificaActivitySmsCommercialeTv = descriptionLabel;
    this.impostazioniNotificaActivitySmsNovitaTv = noteLabel;
    this.impostazioniNotificaActivitySmsPrenotazioniTv = valueLabel;
    this.impostazioniNotificaEmailTextTv = detailLabel;
    this.impostazioniNotificaNumeroTelefonoTextTv = actionLabel;
  }
}
