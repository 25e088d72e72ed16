package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;

import melvaro.it.uilibrary.editTexts.EditTextAutoComplete;
import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

/**
 * Binding base for the locality search form. It exposes two autocomplete fields, an error text,
 * the scroll view, the submit button, and province and comune spinners.
 */
public abstract class RicercaLocalitaBinding extends ViewDataBinding {

  @NonNull
  public final EditTextAutoComplete searchField;

  @NonNull
  public final LocalitaEditTextAutoComplete localitaField;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final SpinnerWithIcon provinceSpinner;

  @NonNull
  public final SpinnerWithIcon comuneSpinner;

  /** The view localitaField under the name its screen reads. */
  @NonNull
  public final LocalitaEditTextAutoComplete ricercaPerNomeLocalitaAutocomplete;
  /** The view textViewExample under the name its screen reads. */
  @NonNull
  public final TextView strutturaSearchByNomeNomeStrutturaTv;
  /** The view scrollView under the name its screen reads. */
  @NonNull
  public final ScrollView strutturaSearchFragmentScrollview;

  /**
   * The form LinearLayout is accepted but not stored; the example TextView is the label of the
   * name field. All other arguments map positionally onto the fields of the same name.
   */
  protected RicercaLocalitaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditTextAutoComplete searchField, LocalitaEditTextAutoComplete localitaField,
      TextView textViewExample, TextView errorText, LinearLayout form, ScrollView scrollView,
      Button submitButton, SpinnerWithIcon provinceSpinner, SpinnerWithIcon comuneSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.searchField = searchField;
    this.localitaField = localitaField;
    this.errorText = errorText;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
    this.provinceSpinner = provinceSpinner;
    this.comuneSpinner = comuneSpinner;
    this.ricercaPerNomeLocalitaAutocomplete = localitaField;
    this.strutturaSearchByNomeNomeStrutturaTv = textViewExample;
    this.strutturaSearchFragmentScrollview = scrollView;
  }

}
