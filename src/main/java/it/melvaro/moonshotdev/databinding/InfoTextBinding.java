/*
 * Holds the views of the error outcome screen: a title, the toll-free number block with its
 * description, number and 24-hour text, and the footer layout. These are final references filled
 * once by a concrete subclass through the protected constructor, with no state or binding logic
 * here.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the error outcome screen: the toll-free number block and the retry footer.
 */
public abstract class InfoTextBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView esitoErroreNumeroVerdeDescrTv;

  @NonNull
  public final LinearLayout esitoErroreNumeroVerdeLl;

  @NonNull
  public final AppCompatTextView esitoErroreNumeroVerdeTv;

  @NonNull
  public final AppCompatTextView esitoErroreNumeroVerdeVentiquattroOreTv;

  @NonNull
  public final LinearLayout footer;

  /**
   * The six views arrive in the order title, description, number container, number, 24-hour text,
   * footer, and each is stored in the matching field.
   */
  protected InfoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText,
      AppCompatTextView esitoErroreNumeroVerdeDescrTv, LinearLayout esitoErroreNumeroVerdeLl,
      AppCompatTextView esitoErroreNumeroVerdeTv, AppCompatTextView esitoErroreNumeroVerdeVentiquattroOreTv,
      LinearLayout footer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.esitoErroreNumeroVerdeDescrTv = esitoErroreNumeroVerdeDescrTv;
    this.esitoErroreNumeroVerdeLl = esitoErroreNumeroVerdeLl;
    this.esitoErroreNumeroVerdeTv = esitoErroreNumeroVerdeTv;
    this.esitoErroreNumeroVerdeVentiquattroOreTv = esitoErroreNumeroVerdeVentiquattroOreTv;
    this.footer = footer;
  }
}
